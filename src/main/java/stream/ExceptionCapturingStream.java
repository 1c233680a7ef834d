/*
 * Both read methods go through the array form. It turns an IOException into -1, so callers see it
 * as end of stream, and keeps only the first such exception.
 */
package stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Ends the stream at a failed read, keeping the first exception. */
public final class ExceptionCapturingStream extends FilterInputStream {
    public IOException exception;

    public ExceptionCapturingStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // Masking with 0xFF returns the byte as 0 to 255, so a byte of -1 comes back as 255 and
        // not as end of stream.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        try {
            return super.read(b, off, len);
        } catch (IOException e) {
            if (exception == null) exception = e;
            return -1;
        }
    }
}
