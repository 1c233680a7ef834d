// Stand-in for Glide's RequestBuilder: decodes its model (a file or a URL) into an ImageView on the calling thread and tells the listeners.
package com.bumptech.glide;

import OoOo0o0oO0Oo0o0o.OoOo0OoO0OoO0oO0_2;
import OoOoO0o0o0Oo0o0O.oOoOo0O0Oo0o0OoO_2;
import OoOoO0o0o0Oo0o0O.oOoOoOoOoOoOoO0o_2;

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

public class RequestBuilder extends oOoOoOoOoOoOoO0o_2 {
    public Object model;
    public ArrayList<oOoOo0O0Oo0o0OoO_2> listeners = new ArrayList<>();

    protected RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super.oOoOoOoOoOoOoO0o(requestManager.requestOptions);
    }

    /** A copy with its own listeners. */
    public RequestBuilder OoO0oOo0Oo0oOo0o_3() {
        RequestBuilder copy = (RequestBuilder) super.OoOoOo0O0o0oO0o0_3();
        copy.listeners = new ArrayList<>(listeners);
        return copy;
    }

    protected RequestBuilder OoOoO0o0O0O0o0oO(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder OoOo0o0oOo0O0O0o(File file) {
        return OoOoO0o0O0O0o0oO(file);
    }

    public RequestBuilder OoOoO0OoO0o0oOoO(Object model) {
        return OoOoO0o0O0O0o0oO(model);
    }

    public RequestBuilder OoOoOoO0o0o0O0o0(String model) {
        return OoOoO0o0O0O0o0oO(model);
    }

    /** Add listener. */
    public RequestBuilder OoOo0o0OoO0oO0O0(oOoOo0O0Oo0o0OoO_2 listener) {
        listeners.add(listener);
        return this;
    }

    /** Listener: the only one. */
    public RequestBuilder oOoO0Oo0oO0o0O0O(oOoOo0O0Oo0o0OoO_2 listener) {
        listeners.clear();
        return OoOo0o0OoO0oO0O0(listener);
    }

    /** Apply. */
    public RequestBuilder oOoOo0Oo0OoOo0Oo_3(oOoOoOoOoOoOoO0o_2 options) {
        return (RequestBuilder) super.oOoOoOoOoOoOoO0o(options);
    }

    public Object into(ImageView view) {
        String source = String.valueOf(model);
        try (InputStream in = model instanceof File || !source.contains("://") ? new FileInputStream(source) : new URL(source).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Not an image: " + source);
            if (width > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
            view.setImageDrawable(drawable);
            for (oOoOo0O0Oo0o0OoO_2 listener : listeners) listener.oOoOoOoOoOoOoO0o(drawable);
        } catch (IOException e) {
            for (oOoOo0O0Oo0o0OoO_2 listener : listeners) listener.oOoO0o0oOo0oO0Oo(new OoOo0OoO0OoO0oO0_2(e));
        }
        return view;
    }
}
