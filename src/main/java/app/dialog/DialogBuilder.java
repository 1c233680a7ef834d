/*
 * Collects a context and an optional content view, and create builds an AppDialog from them
 * without showing it. setView returns the builder for chaining, and a null view leaves the
 * dialog's content unset.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.media.AppDialog;

public class DialogBuilder {
    private final Context context;
    private View view;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    /** Builds the dialog around the view without showing it. */
    public AppDialog create() {
        AppDialog dialog = new AppDialog(context);
        if (view != null) dialog.setContentView(view);
        return dialog;
    }
}
