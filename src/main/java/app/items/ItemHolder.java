package app.items;

import android.database.DataSetObservable;

/** Items shown from an optional list; update tells the observers to show them again. */
public final class ItemHolder extends DataSetObservable {
    public ItemListHolder list;

    public void update() {
        // Observers are called synchronously on the caller's thread.
        notifyChanged();
    }
}
