package com.bumptech.glide;

/** Text and file helpers of the app. */
public final class oOoOoOo0oOo0o0oO_2 {
    /** Upper-cases ASCII letters only. */
    public static String OoOo0o0OoO0oO0O0(String s) {
        StringBuilder out = new StringBuilder(s);
        for (int i = 0; i < out.length(); i++) {
            char c = out.charAt(i);
            if (c >= 'a' && c <= 'z') out.setCharAt(i, (char) (c - 32));
        }
        return out.toString();
    }
}
