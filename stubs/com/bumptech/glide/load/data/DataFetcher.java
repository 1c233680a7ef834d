// Stand-in for Glide's DataFetcher.
package com.bumptech.glide.load.data;

public interface DataFetcher {
    /** Where its data comes from, a DiskCacheStrategy source kind. */
    int getDataSource();
}
