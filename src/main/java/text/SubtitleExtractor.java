/*
 * writeToOutput wraps a sample's bytes and passes all of them to trackOutput. It then passes the
 * sample's time, flags 1, its size and offset 0. trackOutput must be set first.
 */
package text;

import java.util.ArrayList;

import extractor.TrackOutput;
import util.ParsableByteArray;

public final class SubtitleExtractor {
    public final ArrayList<Sample> samples = new ArrayList<>();
    public long seekTimeUs = -9223372036854775807L;
    public TrackOutput trackOutput;

    public void writeToOutput(Sample sample) {
        ParsableByteArray data = new ParsableByteArray();
        data.reset(sample.data.length, sample.data);
        trackOutput.sampleData(data, sample.data.length);
        trackOutput.sampleMetadata(sample.timeUs, 1, sample.data.length, 0);
    }
}
