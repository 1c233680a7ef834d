/*
 * RequestManager whose as override builds every RequestBuilder as DrawableRequestBuilder2, and
 * which stores its request options only as DrawableRequestBuilder. The casts in asDrawable, load
 * and asBitmap hold as long as their builders come from as.
 */
package app.dispatch3;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;

/**
 * Request manager whose builders are always DrawableRequestBuilder2, so callers can cast the results
 * safely.
 */
public final class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public final RequestBuilder asDrawable() {
        // Goes through the overridden as, so the builder is a DrawableRequestBuilder2 and the cast
        // holds.
        return (DrawableRequestBuilder2) as(Drawable.class);
    }

    @Override
    public final RequestBuilder load(Object o) {
        return (DrawableRequestBuilder2) super.load(o);
    }

    @Override
    public final RequestBuilder load(String s) {
        return (DrawableRequestBuilder2) super.load(s);
    }

    @Override
    public final void setRequestOptions(RequestOptions target) {
        // Options are always kept as DrawableRequestBuilder.
        if (target instanceof DrawableRequestBuilder) {
            super.setRequestOptions(target);
        } else {
            // Options of any other class are copied onto a new DrawableRequestBuilder via
            // applyOptions, so later option chains on this manager keep the subclass.
            super.setRequestOptions(new DrawableRequestBuilder().applyOptions(target));
        }
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (DrawableRequestBuilder2) super.asBitmap();
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // Every resource class, Drawable or Bitmap alike, gets the same builder class, built from
        // this manager's glide and context.
        return new DrawableRequestBuilder2(glide, this, cls, context);
    }
}
