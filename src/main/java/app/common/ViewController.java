package app.common;

import android.view.View;

/** The keyboard controller of a view before API 30. */
public final class ViewController {
    /**
     * Fixed at construction; the controller acts through this view.
     */
    public final View view;

    public ViewController(View view) {
        this.view = view;
    }
}
