/*
 * Pairs a list dialog's root LinearLayout with its recycler view. variant records which dialog
 * layout the pair belongs to, and getRoot returns the root to ViewBinding users.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import binding.ViewBinding;

/** A list dialog's views; variant 0 buttons, 2 display options. */
public final class RecyclerDialogBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout root;
    public final CustomRecyclerView recycler;

    public RecyclerDialogBinding(LinearLayout root, CustomRecyclerView recycler, int variant) {
        this.variant = variant;
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
