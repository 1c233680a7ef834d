package legacy;

import java.util.List;

import text.CuesWithTiming;
import text.Subtitle;
import text.SubtitleOutputOptions;
import util.ResultConsumer;

public final class SubtitleConverter {
    /**
     * Outputs one CuesWithTiming per interval between event times that shows cues: from the
     * interval holding options.startTimeUs (cut at it) to the end, then with outputAllCues the
     * intervals before it.
     */
    public static void toCues(Subtitle subtitle, SubtitleOutputOptions options, ResultConsumer output) {
        int count = subtitle.getEventTimeCount();
        int first = 0;
        while (first < count - 1 && subtitle.getEventTime(first + 1) <= options.startTimeUs) first++;
        for (int i = first; i < count - 1; i++) {
            output(subtitle, Math.max(subtitle.getEventTime(i), options.startTimeUs), subtitle.getEventTime(i + 1), output);
        }
        for (int i = 0; options.outputAllCues && i <= first && i < count - 1; i++) {
            // Ends are cut at startTimeUs. A start before every event makes each interval empty,
            // so nothing is output.
            output(subtitle, subtitle.getEventTime(i), Math.min(subtitle.getEventTime(i + 1), options.startTimeUs), output);
        }
    }

    private static void output(Subtitle subtitle, long startTimeUs, long endTimeUs, ResultConsumer output) {
        List cues = subtitle.getCues(startTimeUs);
        // Empty or negative intervals are dropped, and so are intervals without cues.
        if (endTimeUs > startTimeUs && !cues.isEmpty()) output.accept(new CuesWithTiming(cues, startTimeUs, endTimeUs - startTimeUs));
    }
}
