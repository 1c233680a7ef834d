// Stand-in for Glide's RequestBuilder: decodes its model (a file or a URL) into an ImageView on the calling thread and tells the listeners.
package com.bumptech.glide;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.BaseRequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class RequestBuilder extends BaseRequestOptions {
    public Object model;
    public ArrayList<RequestListener> listeners = new ArrayList<>();

    protected RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super.apply(requestManager.requestOptions);
    }

    /** A copy with its own listeners. */
    public RequestBuilder copyRequest() {
        RequestBuilder copy = (RequestBuilder) super.copy();
        copy.listeners = new ArrayList<>(listeners);
        return copy;
    }

    protected RequestBuilder loadGeneric(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder load(File file) {
        return loadGeneric(file);
    }

    public RequestBuilder load(Object model) {
        return loadGeneric(model);
    }

    public RequestBuilder load(String model) {
        return loadGeneric(model);
    }

    public RequestBuilder addListener(RequestListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Makes the listener the only one. */
    public RequestBuilder listener(RequestListener listener) {
        listeners.clear();
        return addListener(listener);
    }

    public RequestBuilder applyRequest(BaseRequestOptions options) {
        return (RequestBuilder) super.apply(options);
    }

    /**
     * Decodes on the calling thread and returns the view itself, unlike Glide, which loads
     * asynchronously and returns a ViewTarget. The disk-cache strategy, transformation and options
     * are ignored here; only a positive width scales the bitmap.
     */
    public Object into(ImageView view) {
        String source = String.valueOf(model);
        try (InputStream in = model instanceof File || !source.contains("://") ? new FileInputStream(source) : new URL(source).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Not an image: " + source);
            if (width > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
            view.setImageDrawable(drawable);
            for (RequestListener listener : listeners) listener.onResourceReady(drawable);
        } catch (IOException e) {
            for (RequestListener listener : listeners) listener.onLoadFailed(new GlideException(e));
        }
        return view;
    }
}
