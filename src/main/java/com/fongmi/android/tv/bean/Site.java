/*
 * Site settings with a key, an api, categories and an optional style. getStyle(fallback) returns
 * the fallback only when no style is set.
 */
package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

public class Site {
    private String key;
    private String api;
    private List<String> categories = new ArrayList<>();
    private Style style;

    public String getKey() {
        return key;
    }

    public String getApi() {
        return api;
    }

    public List<String> getCategories() {
        return categories;
    }

    public Style getStyle() {
        return style;
    }

    public Style getStyle(Style fallback) {
        return style != null ? style : fallback;
    }
}
