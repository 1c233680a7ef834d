/*
 * Encodes data into a file under given options and names a strategy.
 */
package encoding;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object data, File file, EncodeOptions options);

    int getEncodeStrategy(EncodeOptions options);
}
