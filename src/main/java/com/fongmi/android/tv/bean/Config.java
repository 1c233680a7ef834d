/*
 * Pairs a URL with a type. find builds a new instance on each call and looks nothing up.
 */
package com.fongmi.android.tv.bean;

public class Config {
    public final String url;
    public final int type;

    private Config(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public static Config find(String url, int type) {
        return new Config(url, type);
    }
}
