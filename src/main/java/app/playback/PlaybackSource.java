package app.playback;

import app.setting.OptionSet;

/** What the playing source offers: the option set and the item list. */
public final class PlaybackSource {
    /**
     * Static, so these options are shared across the process until replaced.
     */
    public static OptionSet options;
    public static PlaybackItem item;
}
