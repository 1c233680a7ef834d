/*
 * Forwards drawing, bounds, alpha, color filter, tint and opacity to one wrapped drawable. It also
 * registers itself as that drawable's callback, so the inner drawable's invalidate and schedule
 * requests are passed up as this wrapper's own. setWrappedDrawable must run before any forwarding
 * call, since each one uses the wrapped drawable. A constant state from createState builds new
 * wrappers around a fresh copy of the current wrapped drawable.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Wraps a drawable that cannot tint itself on old platforms, and draws through to it. */
public final class DrawableWrapperApi14 extends Drawable implements DrawableWrapper, Drawable.Callback {
    public Drawable.ConstantState state;
    public Drawable wrappedDrawable;

    /** A state that makes a new wrapper around a copy of the wrapped drawable. */
    public Drawable.ConstantState createState() {
        return new Drawable.ConstantState() {
            @Override
            public Drawable newDrawable() {
                DrawableWrapperApi14 copy = new DrawableWrapperApi14();
                copy.state = this;
                // The copy comes from the wrapped drawable's own constant state, so that drawable
                // must have one; the field is read when newDrawable runs, not when the state is
                // made.
                copy.setWrappedDrawable(wrappedDrawable.getConstantState().newDrawable());
                return copy;
            }

            @Override
            public int getChangingConfigurations() {
                return 0;
            }
        };
    }

    /**
     * Copies this wrapper's current bounds, state and level onto the new drawable so it matches
     * from its first draw; the callback routes its invalidations back through this wrapper.
     */
    public void setWrappedDrawable(Drawable drawable) {
        wrappedDrawable = drawable;
        drawable.setCallback(this);
        drawable.setBounds(getBounds());
        drawable.setState(getState());
        drawable.setLevel(getLevel());
    }

    // Nothing has to be looked up ahead on the platforms this runs on.
    public static void ensureInitialized() {}

    @Override
    protected void onBoundsChange(Rect bounds) {
        wrappedDrawable.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        wrappedDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        wrappedDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrappedDrawable.setColorFilter(colorFilter);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        wrappedDrawable.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        wrappedDrawable.setTintMode(tintMode);
    }

    @Override
    public int getOpacity() {
        return wrappedDrawable.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
