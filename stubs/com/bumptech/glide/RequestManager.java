// Stand-in for Glide's RequestManager: makes request builders that start from its default options.
package com.bumptech.glide;

import OoOoO0o0o0Oo0o0O.OoOoO0O0o0oOoO0O_2;
import OoOoO0o0o0Oo0o0O.oOoO0o0oOo0oO0Oo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;

public class RequestManager {
    protected Glide glide;
    protected Context context;
    public OoOoO0O0o0oOoO0O_2 requestOptions;

    public RequestManager(Glide glide, Lifecycle lifecycle, oOoO0o0oOo0oO0Oo treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(new OoOoO0O0o0oOoO0O_2());
    }

    public RequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, this, resourceClass, context);
    }

    public RequestBuilder asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder load(Object model) {
        return asDrawable().OoOoO0OoO0o0oOoO(model);
    }

    public RequestBuilder load(String model) {
        return asDrawable().OoOoOoO0o0o0O0o0(model);
    }

    /** As bitmap. */
    public RequestBuilder oOoOoOo0O0O0oO0o() {
        return as(Bitmap.class);
    }

    protected void setRequestOptions(OoOoO0O0o0oOoO0O_2 options) {
        requestOptions = options;
    }
}
