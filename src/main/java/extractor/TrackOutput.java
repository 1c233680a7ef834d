package extractor;

import util.ParsableByteArray;

/** A sink for the samples of one track. */
public interface TrackOutput {
    /** Takes the next length bytes of data as sample data. */
    void sampleData(ParsableByteArray data, int length);

    /** Closes a sample: the last size bytes given, ending offset bytes before the end, at timeUs. */
    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
