package stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Streams {
    /** Reads the stream to its end and closes it. */
    public static void consume(InputStream in) {
        // Closes in even when reading fails; read and close errors are swallowed.
        try (in) {
            in.transferTo(OutputStream.nullOutputStream());
        } catch (IOException ignored) {
        }
    }
}
