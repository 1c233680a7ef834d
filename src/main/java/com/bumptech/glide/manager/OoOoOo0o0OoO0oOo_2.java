package com.bumptech.glide.manager;

/** Category names as the sites write them. */
public final class OoOoOo0o0OoO0oOo_2 {
    public static String oOoOoOo0oO0oO0o0(String text) {
        return text.trim();
    }
}
