/*
 * A fixed, array-backed list made by copying a collection. Reads index the array directly, and
 * listIterator walks it from a given index.
 */
package collect;

import java.util.Collection;

public final class ImmutableList {
    private final Object[] items;

    ImmutableList(Object[] items) {
        this.items = items;
    }

    public static ImmutableList copyOf(Collection collection) {
        return new ImmutableList(collection.toArray());
    }

    /**
     * An index out of range throws ArrayIndexOutOfBoundsException.
     */
    public Object get(int index) {
        return items[index];
    }

    public int size() {
        return items.length;
    }

    public ImmutableListIterator listIterator(int index) {
        return new ImmutableListIterator(items, index);
    }
}
