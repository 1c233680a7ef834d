/*
 * Holds a double-ended queue of subtitle output buffers.
 */
package subtitle;

import java.util.ArrayDeque;

import text.SubtitleOutputBuffer;

public final class CuesDecoder {
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers = new ArrayDeque<>();
}
