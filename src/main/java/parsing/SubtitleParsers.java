package parsing;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import text.CuesWithTiming;
import text.Subtitle;
import text.SubtitleOutputOptions;
import text.SubtitleParser;
import vtt.CueSubtitle;

public final class SubtitleParsers {
    /** Parses every cue and keeps each once, whatever the intervals it was output in. */
    public static Subtitle parseToSubtitle(SubtitleParser parser, byte[] data, int offset, int length) {
        // Drops cues repeated across intervals, judged by their equals, and keeps first-seen
        // order.
        Set cues = new LinkedHashSet();
        parser.parse(data, offset, length, new SubtitleOutputOptions(Long.MIN_VALUE, true),
                value -> cues.addAll(((CuesWithTiming) value).cues));
        return new CueSubtitle(new ArrayList(cues));
    }
}
