package graphics;

import android.graphics.drawable.ColorDrawable;

/** A drawable whose look depends on the elevation of its view's parents. */
public class OffsetTarget extends ColorDrawable {
    public OffsetState state = new OffsetState();

    public void onOffsetChanged() {
        // Only asks for a redraw and does not change state itself.
        invalidateSelf();
    }
}
