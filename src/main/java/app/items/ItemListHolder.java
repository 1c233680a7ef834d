package app.items;

import java.util.ArrayList;

/** The items listed under a key. */
public final class ItemListHolder {
    public String key;
    public final ArrayList items = new ArrayList();

    public void clear() {
        // Empties the items but keeps key.
        items.clear();
    }
}
