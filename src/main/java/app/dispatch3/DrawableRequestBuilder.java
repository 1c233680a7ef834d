/*
 * RequestOptions subclass whose overrides delegate to the Glide base methods and cast the result
 * back to DrawableRequestBuilder, so chained option calls keep this type; ImageRequestManager
 * converts any options it receives into this class. Each cast holds only while the base method
 * returns this instance or a copy of the same runtime class, otherwise a ClassCastException is
 * thrown.
 */
package app.dispatch3;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.Option;

public final class DrawableRequestBuilder extends RequestOptions {
    @Override
    public final BaseRequestOptions OoO0oOoO0o0OoOo0() {
        return (DrawableRequestBuilder) super.OoO0oOoO0o0OoOo0();
    }

    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        // Calls the two-argument transform with true instead of delegating to
        // super.transform(transformation).
        return (DrawableRequestBuilder) transform(transformation, true);
    }

    /**
     * Copies another options object's settings onto this one through super.apply;
     * ImageRequestManager.setRequestOptions calls it on a fresh instance to wrap options of any
     * other class.
     */
    public final DrawableRequestBuilder applyOptions(RequestOptions options) {
        return (DrawableRequestBuilder) super.apply(options);
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (DrawableRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (DrawableRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions OoOoOo0O0Oo0o0oO(int value) {
        return (DrawableRequestBuilder) super.OoOoOo0O0Oo0o0oO(value);
    }

    @Override
    public final BaseRequestOptions copy() {
        return (DrawableRequestBuilder) super.copy();
    }

    @Override
    public final BaseRequestOptions OoOoOo0o0OoO0oOo() {
        return (DrawableRequestBuilder) super.OoOoOo0o0OoO0oOo();
    }

    @Override
    public final Object clone() {
        // Delegates to copy rather than super.clone, so cloning and copying give the same result.
        return (DrawableRequestBuilder) super.copy();
    }

    @Override
    public final BaseRequestOptions oOo0oOo0Oo0oO0Oo() {
        return (DrawableRequestBuilder) super.oOo0oOo0Oo0oO0Oo();
    }

    @Override
    public final BaseRequestOptions oOoO0Oo0OoOoOoOo() {
        return (DrawableRequestBuilder) super.oOoO0Oo0OoOoOoOo();
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (DrawableRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions oOoO0oO0oO0O0o0o() {
        return (DrawableRequestBuilder) super.oOoO0oO0oO0O0o0o();
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (DrawableRequestBuilder) super.signature(key);
    }

    @Override
    public final BaseRequestOptions oOoOo0o0O0o0O0o0() {
        return (DrawableRequestBuilder) super.oOoOo0o0O0o0O0o0();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (DrawableRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions oOoOoO0Oo0oO0o0O() {
        return (DrawableRequestBuilder) super.oOoOoO0Oo0oO0o0O();
    }

    @Override
    public final BaseRequestOptions lock() {
        // Sets the inherited isLocked flag directly and returns this instead of delegating to
        // super.lock.
        isLocked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // Stores the strategy as the DownsampleStrategy.OPTION value through this class's own set
        // override, so the result is cast like the others.
        return (DrawableRequestBuilder) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseRequestOptions apply(BaseRequestOptions other) {
        // Takes any BaseRequestOptions, while applyOptions takes only RequestOptions and is not an
        // override.
        return (DrawableRequestBuilder) super.apply(other);
    }
}
