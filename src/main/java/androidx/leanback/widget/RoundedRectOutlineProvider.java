package androidx.leanback.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** A rounded-rectangle outline over the whole view. */
public final class RoundedRectOutlineProvider extends ViewOutlineProvider {
    /** The corner radius in pixels. */
    public int radius;

    @Override
    public void getOutline(View view, Outline outline) {
        // Uses the view's current size on each call; a radius of 0 gives a plain rectangle.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        outline.setAlpha(1f);
    }
}
