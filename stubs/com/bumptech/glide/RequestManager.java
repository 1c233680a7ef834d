// Stand-in for Glide's RequestManager: makes request builders that start from its default options.
package com.bumptech.glide;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;

public class RequestManager {
    protected Glide glide;
    protected Context context;
    public RequestOptions requestOptions;

    /**
     * The lifecycle and tree node are ignored here, unlike Glide, which registers the manager with
     * the lifecycle to pause and resume its requests.
     */
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(new RequestOptions());
    }

    public RequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, this, resourceClass, context);
    }

    public RequestBuilder asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder load(Object model) {
        return asDrawable().load(model);
    }

    public RequestBuilder load(String model) {
        return asDrawable().load(model);
    }

    public RequestBuilder asBitmap() {
        return as(Bitmap.class);
    }

    protected void setRequestOptions(RequestOptions options) {
        requestOptions = options;
    }
}
