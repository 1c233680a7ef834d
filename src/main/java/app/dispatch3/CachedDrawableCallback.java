package app.dispatch3;

import OoOo0o0oO0Oo0o0o.OoOo0OoO0OoO0oO0_2;
import OoOoO0o0o0Oo0o0O.oOoOo0O0Oo0o0OoO_2;

import android.widget.ImageView;

/**
 * Glide listener that, when a load fails, falls back to the drawable held in DrawableCache for
 * this cache key.
 */
public final class CachedDrawableCallback implements oOoOo0O0Oo0o0OoO_2 {
    public final ImageView imageView;
    public final String cacheKey;
    public final boolean crossFade;
    public final String url;

    public CachedDrawableCallback(ImageView imageView, String cacheKey, String url, boolean crossFade) {
        this.imageView = imageView;
        this.cacheKey = cacheKey;
        this.crossFade = crossFade;
        this.url = url;
    }

    @Override
    public final void oOoOoOoOoOoOoO0o(Object drawable) {
        // Nothing to do once the drawable has been delivered.
    }

    @Override
    public final boolean oOoO0o0oOo0oO0Oo(OoOo0OoO0OoO0oO0_2 error) {
        // Show the drawable held by DrawableCache and remember the url.
        try {
            // Any failure here is only logged; the callback still reports the event as handled.
            imageView.setImageDrawable(DrawableCache.load(cacheKey, crossFade));
            DrawableCache.cachedKeys.add(url);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Returning true marks the failure as handled, so Glide does not apply its own error
        // handling to the view.
        return true;
    }
}
