/*
 * Writes a data object to a file and reports success as a boolean.
 */
package app.encode;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, Options options);
}
