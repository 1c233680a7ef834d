package com.fongmi.android.tv.bean;

public class Track {
    /** The track in use. */
    public boolean selected;

    /**
     * Reads the public field, which is false until it is set directly.
     */
    public boolean isSelected() {
        return selected;
    }
}
