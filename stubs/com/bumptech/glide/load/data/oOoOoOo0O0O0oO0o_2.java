// Stand-in for Glide's DataFetcher.
package com.bumptech.glide.load.data;

public interface oOoOoOo0O0O0oO0o_2 {
    /** Where its data comes from, a DiskCacheStrategy source kind. */
    int OoOoOo0O0o0oO0o0();
}
