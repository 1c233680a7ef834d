package app.sheet;

import android.view.View;
import android.view.Window;

import app.view.ViewInsets;

/** The sheet, its insets and the window it was attached to. */
public final class EdgeToEdgeCallback {
    public final View sheet;
    public final ViewInsets insets;
    public Window window;

    public EdgeToEdgeCallback(View sheet, ViewInsets insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    /**
     * Replaces any earlier window; only the last attached window is kept.
     */
    public void attach(Window window) {
        this.window = window;
    }
}
