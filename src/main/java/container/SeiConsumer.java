/*
 * Receives SEI data along with its presentation time in microseconds.
 */
package container;

import util.ParsableByteArray;

public interface SeiConsumer {
    void consume(long presentationTimeUs, ParsableByteArray seiBuffer);
}
