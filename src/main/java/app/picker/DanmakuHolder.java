package app.picker;

import app.databinding.ChoiceBinding;
import app.list.ListAdapterHolder;

/** The danmaku picker: its list and the danmaku items. */
public final class DanmakuHolder {
    public ChoiceBinding binding;
    /**
     * Neither field has an initializer, so both are null until assigned.
     */
    public ListAdapterHolder adapter;
}
