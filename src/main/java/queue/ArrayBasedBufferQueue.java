/*
 * A list backed by an array that grows as needed. add inserts at any index and shifts the later
 * items right; get and size see only the first length slots. Once isReadOnly is set, every add
 * throws, and EMPTY_QUEUE is frozen that way when the class loads.
 */
package queue;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

/** A growable list that is built once and then frozen read-only. */
public final class ArrayBasedBufferQueue extends AbstractList<Object> {
    public static final ArrayBasedBufferQueue EMPTY_QUEUE = new ArrayBasedBufferQueue(0);

    static {
        EMPTY_QUEUE.isReadOnly = true;
    }

    public boolean isReadOnly;
    public int length;
    private Object[] items;

    public ArrayBasedBufferQueue(int initialCapacity) {
        items = new Object[initialCapacity];
    }

    public void ensureMutable() {
        if (isReadOnly) throw new UnsupportedOperationException();
    }

    @Override
    public Object get(int index) {
        return items[Objects.checkIndex(index, length)];
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        Objects.checkIndex(index, length + 1);
        // Grows to 2n+1 so that a zero-capacity array can grow too: 0 becomes 1, then 3, then 7.
        if (length == items.length) items = Arrays.copyOf(items, length * 2 + 1);
        // Shifts the items from index onward one slot right. The post-increment uses the old
        // length for the count, so appending at index length moves nothing.
        System.arraycopy(items, index, items, index + 1, length++ - index);
        items[index] = element;
        modCount++;
    }
}
