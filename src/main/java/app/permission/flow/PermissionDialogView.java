package app.permission.flow;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

/** A view shown once in a dialog; dialog is the adapter holding that dialog, owner a runnable pending until it shows. */
public class PermissionDialogView extends FrameLayout implements DialogInterface.OnDismissListener {
    public Object dialog;
    public Runnable owner;

    public PermissionDialogView(Context context) {
        super(context);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissal drops only the dialog reference; a pending owner runnable is kept.
        dialog = null;
    }
}
