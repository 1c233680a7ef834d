/*
 * A TrackOutput that appends every sample's bytes to one growing buffer and each sample's time to
 * a list. The flags, size and offset passed with the metadata are not stored.
 */
package source;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import extractor.TrackOutput;
import util.ParsableByteArray;

/** The samples of one track, queued for reading: their bytes and their times. */
public final class SampleQueue implements TrackOutput {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public final List<Long> timesUs = new ArrayList<>();

    @Override
    public void sampleData(ParsableByteArray source, int length) {
        // Copies length bytes from the source's current position, then moves the position past
        // them so the next read starts after them.
        data.write(source.data, source.position, length);
        source.setPosition(source.position + length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset) {
        timesUs.add(timeUs);
    }
}
