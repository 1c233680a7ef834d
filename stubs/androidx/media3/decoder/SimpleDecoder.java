// Stand-in for Media3 SimpleDecoder: the pool of free output buffers.
package androidx.media3.decoder;

import java.util.ArrayDeque;

import decoder.OutputBuffer;

public class SimpleDecoder {
    public final ArrayDeque<OutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    /**
     * No lock or decoder wake-up, unlike Media3.
     */
    public void releaseOutputBuffer(OutputBuffer buffer) {
        buffer.clear();
        availableOutputBuffers.add(buffer);
    }
}
