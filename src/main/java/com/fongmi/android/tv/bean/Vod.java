/*
 * A Gson model of a video that exposes only the name from vod_name.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;

public class Vod {
    @SerializedName("vod_name")
    private String vodName;

    public String getVodName() {
        return vodName;
    }
}
