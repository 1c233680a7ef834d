/*
 * Holds a format with its duration in microseconds and its size in bytes; only position can
 * change, and it starts at zero.
 */
package app.media;

import media.Format;

public final class BufferConfig {
    public final Format format;
    public final long durationUs;
    public final long bytes;
    public long position;

    public BufferConfig(Format format, long durationUs, long bytes) {
        this.format = format;
        this.durationUs = durationUs;
        this.bytes = bytes;
    }
}
