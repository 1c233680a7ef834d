/*
 * Builds a list dialog: it inflates the dialog_list layout, binds its recycler, and wraps the root
 * in a dialog from DialogBuilder; kind is kept as given.
 */
package dialog;

import android.app.Activity;
import android.view.LayoutInflater;

import com.fongmi.android.tv.ui.adapter.DialogItemAdapter;
import com.lanlu.yingshi.ds.R;

import app.dialog.DialogBuilder;
import app.media.AppDialog;
import databinding.DialogListBinding;

public final class ListDialog {
    public final int kind;
    public final DialogListBinding binding;
    public final DialogItemAdapter adapter = new DialogItemAdapter();
    public final AppDialog dialog;

    public ListDialog(Activity activity, int kind) {
        this.kind = kind;
        // With a null parent, the layout_ attributes on the layout's root are dropped.
        binding = new DialogListBinding(LayoutInflater.from(activity).inflate(R.layout.dialog_list, null));
        dialog = new DialogBuilder(activity).setView(binding.root).create();
    }
}
