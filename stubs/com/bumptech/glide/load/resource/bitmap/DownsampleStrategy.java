// Stand-in for Glide's DownsampleStrategy.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Option;

public abstract class DownsampleStrategy {
    /** The option a downsample strategy is stored under. */
    public static final Option OPTION = new Option();
}
