/*
 * Accepts samples and drops them, moving the buffer past each sample's bytes as a storing output
 * would.
 */
package extractor;

import util.ParsableByteArray;

/** Takes every sample and keeps none. */
public final class DiscardingTrackOutput implements TrackOutput {
    @Override
    public void sampleData(ParsableByteArray data, int length) {
        data.setPosition(data.position + length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset) {
    }
}
