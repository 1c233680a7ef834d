package rows;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Items shown by a presenter. */
public final class ObjectListAdapter {
    public final Object presenter;
    public final ArrayList items = new ArrayList();

    public ObjectListAdapter(Object presenter) {
        this.presenter = presenter;
    }

    public void add(Object item) {
        items.add(item);
    }

    public void addAll(int index, Collection collection) {
        items.addAll(index, collection);
    }

    public void removeItems(int position, int count) {
        items.subList(position, position + count).clear();
    }

    public void setItems(List list, Object diffCallback) {
        items.clear();
        items.addAll(list);
    }
}
