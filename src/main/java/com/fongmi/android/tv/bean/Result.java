/*
 * A Gson model of a site response. It holds videos, categories under the JSON key "class", per-key
 * filter lists kept in insertion order, an optional style and a page count.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Result {
    /**
     * These defaults survive only when the JSON leaves the key out. An explicit null replaces them
     * with null.
     */
    private List<Vod> list = new ArrayList<>();
    @SerializedName("class")
    private List<Class> types = new ArrayList<>();
    private Map<String, List<Filter>> filters = new LinkedHashMap<>();
    private Style style;
    public int pagecount;

    public List<Vod> getList() {
        return list;
    }

    public List<Class> getTypes() {
        return types;
    }

    public void setTypes(List<Class> types) {
        this.types = types;
    }

    public Map<String, List<Filter>> getFilters() {
        return filters;
    }

    public Style getStyle(Style fallback) {
        return style != null ? style : fallback;
    }
}
