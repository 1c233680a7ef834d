/*
 * Holds parsed cues and answers subtitle queries. It gives the sorted times at which the visible
 * set can change, and the cues that cover a given time. Event times are computed once, up front.
 */
package vtt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import text.Subtitle;
import webvtt.CueInfo;

public final class CueSubtitle implements Subtitle {
    private final List<CueInfo> cues;
    private final long[] eventTimesUs;

    public CueSubtitle(List<CueInfo> cues) {
        this.cues = cues;
        // A TreeSet both sorts the times and drops duplicates. For example, cues at 0–2 s and 2–5
        // s give three event times: 0, 2 and 5 s.
        TreeSet<Long> times = new TreeSet<>();
        for (CueInfo cue : cues) {
            times.add(cue.startTimeUs);
            times.add(cue.endTimeUs);
        }
        eventTimesUs = times.stream().mapToLong(Long::longValue).toArray();
    }

    @Override
    public int getEventTimeCount() {
        return eventTimesUs.length;
    }

    @Override
    public long getEventTime(int index) {
        return eventTimesUs[index];
    }

    /** The cues shown at timeUs, earliest start first. */
    @Override
    public List getCues(long timeUs) {
        List<CueInfo> shown = new ArrayList<>();
        // The end time is exclusive: at exactly 2 s the 0–2 s cue is hidden and the 2–5 s cue is
        // shown.
        for (CueInfo cue : cues) if (cue.startTimeUs <= timeUs && timeUs < cue.endTimeUs) shown.add(cue);
        // List.sort is stable, so cues with the same start keep their input order.
        shown.sort(Comparator.comparingLong(cue -> cue.startTimeUs));
        return shown;
    }
}
