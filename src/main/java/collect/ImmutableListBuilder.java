/*
 * Collects elements in order and copies them into an ImmutableList on build. The builder stays
 * usable after build.
 */
package collect;

import java.util.ArrayList;

public final class ImmutableListBuilder {
    private final ArrayList list = new ArrayList();

    public ImmutableListBuilder add(Object element) {
        list.add(element);
        return this;
    }

    public ImmutableList build() {
        return ImmutableList.copyOf(list);
    }
}
