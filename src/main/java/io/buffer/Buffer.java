/*
 * Contract for a byte buffer that can be compared by content, sliced, read and written at an
 * index, and copied to and from byte arrays, streams and other buffers. It extends Cloneable but
 * declares no clone method.
 */
package io.buffer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Buffer extends Cloneable {

    boolean sameContent(Buffer buf2);

    boolean hasArray();

    boolean isReadOnly();

    int capacity();

    Buffer slice(int i, int length);

    Buffer buffer();

    byte get();

    void clear();

    void flip();

    int readInto(int pos,
                  byte[] buf, final int mid, int backfill);

    int writeFrom(int indexOfTail,
                  byte[] buf, final int mid, int tick);

    int length();

    byte peek(int index);

    void put(int index, byte value);

    void writeTo(OutputStream out);

    int readFrom(InputStream in, int max) throws IOException;

    public int copyTo(final int size, final Buffer buf);

    byte[] toByteArray();

}
