package app.picker;

import app.databinding.GridBinding;
import app.list.ListAdapterHolder;

/** The episode picker: its grid and the episodes. */
public final class EpisodeListHolder {
    public GridBinding binding;
    /**
     * Neither field has an initializer, so both are null until assigned.
     */
    public ListAdapterHolder adapter;
}
