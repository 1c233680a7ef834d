package androidx.leanback.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** A rounded-rectangle outline over the whole view. */
public final class OoOo0OoOo0oO0O0O_2 extends ViewOutlineProvider {
    /** The corner radius in pixels. */
    public int oOoOoOoOoOoOoO0o;

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), oOoOoOoOoOoOoO0o);
        outline.setAlpha(1f);
    }
}
