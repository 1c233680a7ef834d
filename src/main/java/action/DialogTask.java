package action;

import dialog.ListDialog;

/** Kind 13: the list dialog is set up, its list takes the focus. */
public final class DialogTask implements Runnable {
    public final ListDialog dialog;
    public final int kind;

    public DialogTask(ListDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This throws if the dialog's binding or list is not set yet, so post it only after setup.
        dialog.binding.recycler.requestFocus();
    }
}
