// Stand-in for Glide's DiskCacheStrategy.
package com.bumptech.glide.load.engine;

public abstract class DiskCacheStrategy {
    public static final DiskCacheStrategy oOo0oOo0Oo0oO0Oo = new DiskCacheStrategy() {
    };
}
