// Stand-in for Glide's BaseRequestOptions: keeps the size, disk-cache strategy, transformation and options of a request.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

import java.util.HashMap;

public abstract class BaseRequestOptions implements Cloneable {
    public int width;
    public int height;
    public DiskCacheStrategy diskCacheStrategy;
    public Transformation transformation;
    public boolean transformationRequired;
    public HashMap<Option, Object> options = new HashMap<>();
    public boolean isLocked;

    /** Loads at exactly this size. */
    public BaseRequestOptions override(int width, int height) {
        // No setter here checks isLocked, unlike Glide, whose locked options throw
        // IllegalStateException on change unless auto-clone is on.
        this.width = width;
        this.height = height;
        return this;
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public BaseRequestOptions transform(Transformation transformation) {
        return transform(transformation, true);
    }

    public BaseRequestOptions transform(Transformation transformation, boolean required) {
        this.transformation = transformation;
        transformationRequired = required;
        return this;
    }

    public BaseRequestOptions set(Option option, Object value) {
        options.put(option, value);
        return this;
    }

    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return set(DownsampleStrategy.OPTION, strategy);
    }

    public BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }

    /** An unlocked copy. */
    public BaseRequestOptions copy() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.options = new HashMap<>(options);
            copy.isLocked = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes what the other options set. */
    public BaseRequestOptions apply(BaseRequestOptions other) {
        // Only a positive width counts as set here, whereas Glide records with flags which fields
        // the other options set, so an override to zero or a negative size is not carried over.
        if (other.width > 0) override(other.width, other.height);
        if (other.diskCacheStrategy != null) diskCacheStrategy = other.diskCacheStrategy;
        if (other.transformation != null) transform(other.transformation, other.transformationRequired);
        options.putAll(other.options);
        return this;
    }

    // Options whose meaning the app's calls don't show: they leave the request as it is.
    public BaseRequestOptions decode(Class resourceClass) {
        // Glide stores the resource class here and the signature key below.
        return this;
    }

    public BaseRequestOptions signature(Key signature) {
        return this;
    }

    public BaseRequestOptions OoOoOo0O0Oo0o0oO(int value) {
        return this;
    }

    public BaseRequestOptions OoO0oOoO0o0OoOo0() {
        return this;
    }

    public BaseRequestOptions OoOoOo0o0OoO0oOo() {
        return this;
    }

    public BaseRequestOptions oOo0oOo0Oo0oO0Oo() {
        return this;
    }

    public BaseRequestOptions oOoO0Oo0OoOoOoOo() {
        return this;
    }

    public BaseRequestOptions oOoO0oO0oO0O0o0o() {
        return this;
    }

    public BaseRequestOptions oOoOo0o0O0o0O0o0() {
        return this;
    }

    public BaseRequestOptions oOoOoO0Oo0oO0o0O() {
        return this;
    }

    public BaseRequestOptions OoOoO0o0oO0O0O0O() {
        return this;
    }

    public BaseRequestOptions oOoO0o0oOo0oO0Oo() {
        return this;
    }

    public BaseRequestOptions oOoOo0O0Oo0O0o0o() {
        return this;
    }

    public BaseRequestOptions oOoOoOo0O0O0oO0o() {
        return this;
    }
}
