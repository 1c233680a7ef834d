/*
 * Wraps one or two CustomRecyclerView instances together with a variant number that the caller
 * supplies. getRoot returns recyclerView for every variant, so the number changes nothing shown
 * here.
 */
package app.ui.binding;

import android.view.View;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import binding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    // Tells which layout this binding was created for.
    public final int variant;
    public final CustomRecyclerView recyclerView;
    public final CustomRecyclerView secondaryRecyclerView;

    /**
     * The variant is stored unchecked; any int works because every branch of getRoot returns
     * recyclerView.
     */
    public RecyclerBinding(CustomRecyclerView recyclerView, CustomRecyclerView secondaryRecyclerView, int variant) {
        this.variant = variant;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            default: {
                return recyclerView;
            }
            case 1: {
                return recyclerView;
            }
            case 2: {
                return recyclerView;
            }
            case 0: 
        }
        return recyclerView;
    }
}
