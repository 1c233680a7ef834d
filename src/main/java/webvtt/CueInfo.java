package webvtt;

import java.util.List;
import java.util.Map;

/** One cue: its id (null when it has none), times, settings, plain text and the styles that apply. */
public final class CueInfo implements java.io.Serializable {
    public final String id;
    public final long startTimeUs;
    public final long endTimeUs;
    /**
     * Header settings by key: "align:start" gives align to start.
     */
    public final Map<String, String> settings;
    /**
     * Text with tags removed and the four entities turned into characters.
     */
    public final String text;
    public final List<CssStyle> styles;

    public CueInfo(String id, long startTimeUs, long endTimeUs, Map<String, String> settings, String text, List<CssStyle> styles) {
        this.id = id;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.settings = settings;
        this.text = text;
        this.styles = styles;
    }
}
