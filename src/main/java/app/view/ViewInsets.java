/*
 * Holds one WindowInsets value so it can be passed around as a single object.
 */
package app.view;

import android.view.WindowInsets;

public final class ViewInsets {
    public final WindowInsets insets;

    public ViewInsets(WindowInsets insets) {
        this.insets = insets;
    }
}
