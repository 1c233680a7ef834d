/*
 * Binds the list dialog's root view and the recycler found in it.
 */
package databinding;

import android.view.View;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.lanlu.yingshi.ds.R;

public final class DialogListBinding {
    public final View root;
    public final CustomRecyclerView recycler;

    public DialogListBinding(View root) {
        this.root = root;
        // root must come from a layout that has R.id.recycler.
        recycler = root.findViewById(R.id.recycler);
    }
}
