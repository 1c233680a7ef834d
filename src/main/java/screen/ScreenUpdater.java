/*
 * update calls requestLayout on the held view, marking it for a new layout pass.
 */
package screen;

import android.view.View;

/** Lays the screen out again. */
public final class ScreenUpdater {
    public final View screen;

    public ScreenUpdater(View screen) {
        this.screen = screen;
    }

    public void update() {
        screen.requestLayout();
    }
}
