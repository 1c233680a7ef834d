package app.picker;

import app.databinding.ChoiceBinding;
import app.list.ListAdapterHolder;

/** A list that opens at its adapter's position. */
public final class PositionPicker {
    public ChoiceBinding binding;
    public Adapter adapter;

    public static final class Adapter extends ListAdapterHolder {
        /**
         * The row the list opens at; it defaults to 0, the first row.
         */
        public int position;
    }
}
