/*
 * A forward-only cursor over an array that starts at a given index.
 */
package collect;

import java.util.NoSuchElementException;

public final class ImmutableListIterator {
    private final Object[] items;
    private int index;

    ImmutableListIterator(Object[] items, int index) {
        this.items = items;
        this.index = index;
    }

    public boolean hasNext() {
        return index < items.length;
    }

    public Object next() {
        // Throws once index reaches the array length. A start at or past the end yields no
        // elements.
        if (!hasNext()) throw new NoSuchElementException();
        return items[index++];
    }
}
