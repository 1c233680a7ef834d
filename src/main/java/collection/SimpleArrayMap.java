/*
 * A HashMap under another name, with no behaviour of its own.
 */
package collection;

import java.util.HashMap;

public final class SimpleArrayMap<K, V> extends HashMap<K, V> {
}
