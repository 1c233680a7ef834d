package com.bumptech.glide.load.data;

/** A fetcher's result callback. */
public interface oOoOoOo0oOo0o0oO_2 {
    void oOoOoOo0O0O0oO0o(Object data);

    void oOo0oOo0Oo0oO0Oo(Exception e);
}
