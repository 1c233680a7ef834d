package text;

import util.ResultConsumer;

public interface SubtitleParser {
    /** Parses data[offset, offset + length) and hands each CuesWithTiming to output. */
    void parse(byte[] data, int offset, int length, SubtitleOutputOptions outputOptions, ResultConsumer output);

    /**
     * Here offset comes before data, unlike in parse.
     */
    Subtitle toSubtitle(int offset, byte[] data, int length);

    void reset();

    /** How new cues meet the ones shown: 1 merges them. */
    int getPriority();
}
