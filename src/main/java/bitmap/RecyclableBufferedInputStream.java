/*
 * A buffered stream that exposes its internal buffer and raises any mark to at least markLimit
 * bytes.
 */
package bitmap;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class RecyclableBufferedInputStream extends BufferedInputStream {
    public int markLimit;
    public byte[] buffer;

    public RecyclableBufferedInputStream(InputStream in, int size) {
        super(in, size);
        // Captures the array the parent allocated. buf can later be replaced by a larger one when
        // the mark forces it to grow.
        buffer = buf;
    }

    /** A mark holds at least markLimit bytes. */
    @Override
    public synchronized void mark(int readLimit) {
        super.mark(Math.max(readLimit, markLimit));
    }
}
