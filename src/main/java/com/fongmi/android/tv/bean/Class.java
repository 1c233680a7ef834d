/*
 * A Gson model of a category. Its id and name come from the type_id and type_name JSON keys, and
 * its filters list can also be set directly.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Class {
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("type_name")
    private String typeName;
    public List<Filter> filters;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }
}
