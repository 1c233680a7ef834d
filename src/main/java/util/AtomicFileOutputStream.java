/*
 * Wraps a FileOutputStream and passes every write straight through to it. On close it flushes,
 * forces the descriptor's data to the storage device with sync, and only then closes, so written
 * bytes are on disk once close returns.
 */
package util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A file stream that is synced to the disk before it closes. */
public final class AtomicFileOutputStream extends OutputStream {
    private final FileOutputStream out;

    public AtomicFileOutputStream(File file) throws FileNotFoundException {
        out = new FileOutputStream(file);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        out.flush();
        // The sync has to come before close, because the descriptor is no longer valid once the
        // stream is closed.
        out.getFD().sync();
        out.close();
    }
}
