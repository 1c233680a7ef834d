/*
 * Splits a list into consecutive sublist views of the given size.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

public final class Lists {
    public static List<List> partition(int size, List list) {
        List<List> parts = new ArrayList<>();
        // For example, 5 items with size 2 give [0,2), [2,4) and [4,5). size must be positive, or
        // a non-empty list never finishes.
        for (int i = 0; i < list.size(); i += size) parts.add(list.subList(i, Math.min(i + size, list.size())));
        return parts;
    }
}
