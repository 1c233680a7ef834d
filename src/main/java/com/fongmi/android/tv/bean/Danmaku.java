/*
 * A danmaku entry that holds a url. from sets the url from a path, and selected starts false.
 */
package com.fongmi.android.tv.bean;

public class Danmaku {
    public String url;
    private boolean selected;

    public static Danmaku from(String path) {
        Danmaku danmaku = new Danmaku();
        danmaku.url = path;
        return danmaku;
    }

    public boolean isSelected() {
        return selected;
    }
}
