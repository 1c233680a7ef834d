/*
 * Holds a FLAC stream's sample rate and total sample count.
 */
package extractor;

public final class FlacStreamMetadata {
    public int sampleRate;
    public long totalSamples;
}
