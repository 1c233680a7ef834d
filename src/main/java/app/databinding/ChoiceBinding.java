/*
 * Exposes one mutable CustomRecyclerView field named list.
 */
package app.databinding;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public final class ChoiceBinding {
    public CustomRecyclerView list;
}
