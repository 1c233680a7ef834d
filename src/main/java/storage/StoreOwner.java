/*
 * Keeps Serializable values in a map keyed by Integer, and can be subclassed.
 */
package storage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StoreOwner {
    public final Map<Integer, Serializable> store = new HashMap<>();
}
