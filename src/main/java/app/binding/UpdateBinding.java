/*
 * Holds one view, actionView, passed in at construction.
 */
package app.binding;

import android.view.View;

public final class UpdateBinding {
    public final View actionView;

    public UpdateBinding(View actionView) {
        this.actionView = actionView;
    }
}
