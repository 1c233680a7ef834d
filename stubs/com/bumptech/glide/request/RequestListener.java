// Stand-in for Glide's RequestListener.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener {
    void onResourceReady(Object resource);

    /** True when the listener has handled the failure. */
    boolean onLoadFailed(GlideException error);
}
