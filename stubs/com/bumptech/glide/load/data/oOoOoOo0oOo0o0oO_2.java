// Stand-in for Glide's DataFetcher.DataCallback.
package com.bumptech.glide.load.data;

public interface oOoOoOo0oOo0o0oO_2 {
    void oOoOoOo0O0O0oO0o(Object data);

    void oOo0oOo0Oo0oO0Oo(Exception e);
}
