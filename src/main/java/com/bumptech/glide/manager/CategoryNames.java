package com.bumptech.glide.manager;

/** Category names as the sites write them. */
public final class CategoryNames {
    public static String normalize(String text) {
        // Only trims (chars up to U+0020). Case and inner spacing are kept, and null throws.
        return text.trim();
    }
}
