package app.cache;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Iterator;

/** Arrays given back for reuse. */
public final class ArrayPool {
    private final ArrayDeque<Object> arrays = new ArrayDeque<>();

    /** A pooled array of that class at least size long, else a new one. */
    public synchronized Object get(int size, Class arrayClass) {
        for (Iterator<Object> it = arrays.iterator(); it.hasNext(); ) {
            Object array = it.next();
            // First fit may return a longer array, so callers must go by size, not the array's
            // length.
            if (arrayClass.isInstance(array) && Array.getLength(array) >= size) {
                it.remove();
                return array;
            }
        }
        // A new array is exactly size long.
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        arrays.add(array);
    }
}
