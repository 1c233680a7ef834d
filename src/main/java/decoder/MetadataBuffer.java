/*
 * Holds one ByteBuffer of metadata in data.
 */
package decoder;

import java.nio.ByteBuffer;

public final class MetadataBuffer {
    public ByteBuffer data;
}
