package storage;

import app.store.DatabaseHelper;

public final class SharedDatabaseHolder {
    public final DatabaseHelper helper;
    /** The wrapped database last handed out. */
    public Object holder;

    // kind 0 is the only kind.
    public SharedDatabaseHolder(DatabaseHelper helper, int kind) {
        // Only the helper is kept; holder stays null until something is handed out.
        this.helper = helper;
    }
}
