package app.dispatch3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The placeholder drawable shown for a cache key when its image fails to load, and the urls that failed. */
public final class DrawableCache {
    public static final Map<String, Drawable> drawables = new ConcurrentHashMap<>();
    public static final Set<String> cachedKeys = ConcurrentHashMap.newKeySet();

    public static Drawable load(String cacheKey, boolean crossFade) {
        // One gray placeholder per key, made at most once by computeIfAbsent and shared after
        // that.
        return drawables.computeIfAbsent(cacheKey, key -> new ColorDrawable(Color.GRAY));
    }

    /** The Glide model for a url: the url itself. */
    public static Object keyOf(String url) {
        // The url string is the model, so equal urls map to one cache entry.
        return url;
    }
}
