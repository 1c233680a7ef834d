package text;

/** Cues from startTimeUs on are output first; with outputAllCues the earlier ones follow. */
public final class SubtitleOutputOptions {
    public final long startTimeUs;
    public final boolean outputAllCues;

    /**
     * Both values are fixed at construction, so one options object can be shared.
     */
    public SubtitleOutputOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
