/*
 * Base binding with a mutable CustomRecyclerView field, recycler, that subclasses inherit.
 */
package app.databinding;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public class ListBinding {
    public CustomRecyclerView recycler;
}
