/*
 * A Closeable that adds nothing, used as a resource type.
 */
package closeable;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}
