/*
 * Glide request listener that, when a load fails, puts a drawable from DrawableCache into the same
 * view and records the url in DrawableCache.cachedKeys; successful loads are left untouched.
 */
package app.dispatch3;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import android.widget.ImageView;

public final class CachedDrawableCallback implements RequestListener {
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
    public final void onResourceReady(Object drawable) {
        // Nothing to do once the drawable has been delivered.
    }

    @Override
    public final boolean onLoadFailed(GlideException error) {
        // Show the drawable held by DrawableCache and remember the url.
        try {
            // The url is added only after the fallback drawable is set, so a throw from
            // DrawableCache.load or setImageDrawable is printed and leaves cachedKeys unchanged.
            imageView.setImageDrawable(DrawableCache.load(cacheKey, crossFade));
            DrawableCache.cachedKeys.add(url);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Returned whether or not the fallback succeeded.
        return true;
    }
}
