package timeago;

import patterns.TimeAgoPatterns;

/** A time-ago text parser over one locale's patterns. */
public final class ToastUtil {
    /**
     * One locale's patterns, fixed for the parser's whole life.
     */
    public final TimeAgoPatterns patterns;

    public ToastUtil(TimeAgoPatterns patterns) {
        this.patterns = patterns;
    }
}
