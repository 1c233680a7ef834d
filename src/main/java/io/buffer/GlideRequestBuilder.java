package io.buffer;

import java.nio.charset.StandardCharsets;

/** A name registered in a BufferCache with its ordinal. */
public final class GlideRequestBuilder extends CacheNode {
    public final int ordinal;

    public GlideRequestBuilder(String key, int ordinal) {
        // Read-only. key.length() equals the byte count because ISO-8859-1 writes one byte per
        // char.
        super(0, key.getBytes(StandardCharsets.ISO_8859_1), key.length(), 0);
        this.ordinal = ordinal;
    }
}
