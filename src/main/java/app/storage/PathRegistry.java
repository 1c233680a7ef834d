/*
 * Keeps file paths by key in one process-wide default registry; remove drops the path stored under
 * a key and does nothing if the key is absent.
 */
package app.storage;

import java.util.HashMap;
import java.util.Map;

/** Stored file paths by key. */
public final class PathRegistry {
    private static final PathRegistry DEFAULT = new PathRegistry();
    public final Map<String, String> paths = new HashMap<>();

    public static PathRegistry getDefault() {
        return DEFAULT;
    }

    public static void remove(PathRegistry registry, String key) {
        registry.paths.remove(key);
    }
}
