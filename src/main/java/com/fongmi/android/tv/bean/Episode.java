package com.fongmi.android.tv.bean;

public class Episode {
    /** The episode that is playing. */
    public boolean activated;

    /**
     * Reads the public field, which is false until it is set directly.
     */
    public boolean isActivated() {
        return activated;
    }
}
