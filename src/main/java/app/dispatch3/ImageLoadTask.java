/*
 * Loads an image into a view through Glide once the view has a size: it reads the fields set by
 * the caller, sizes the request to the view, and attaches a CachedDrawableCallback that falls back
 * to DrawableCache on failure. Each run builds at most one request.
 */
package app.dispatch3;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.lang.ref.WeakReference;

/**
 * 加载图片的任务
 */
public final class ImageLoadTask implements Runnable {

    /**
     * Held weakly so a queued task does not keep the view alive; once the view is collected, run
     * returns at once.
     */
    public WeakReference<ImageView> imageViewRef;
    public String url;
    public String cacheKey;
    public boolean crossFade;

    @Override
    public final void run() {
        final boolean crossFade = this.crossFade;
        final String url = this.url;
        final ImageView imageView = imageViewRef.get();
        if (imageView == null) {
            return;
        }
        final int width = imageView.getWidth();
        final int height = imageView.getHeight();
        // A view whose width or height is zero, such as one not yet measured, gets no request, and
        // the task ends without retrying.
        if (width > 0 && height > 0) {
            try {
                RequestBuilder requestBuilder =
                        (RequestBuilder) ((RequestBuilder) Glide.with(imageView)
                                .load(DrawableCache.keyOf(url))
                                .override(width, height))
                                .diskCacheStrategy(DiskCacheStrategy.oOo0oOo0Oo0oO0Oo);
                BaseRequestOptions listenerRequest = requestBuilder.listener(
                        new CachedDrawableCallback(imageView, cacheKey, url, crossFade));
                // crossFade picks which of two option calls is applied before into(imageView).
                if (crossFade) {
                    ((RequestBuilder) listenerRequest.oOoOoOo0O0O0oO0o()).into(imageView);
                } else {
                    ((RequestBuilder) listenerRequest.OoOoO0o0oO0O0O0O()).into(imageView);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
