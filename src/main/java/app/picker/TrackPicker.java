package app.picker;

import app.databinding.ListBinding;
import app.list.ListAdapterHolder;

/** The track picker: its list and the tracks. */
public final class TrackPicker {
    public ListBinding binding;
    /**
     * Neither field has an initializer, so both are null until assigned.
     */
    public ListAdapterHolder adapter;
}
