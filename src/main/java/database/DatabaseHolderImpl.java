/*
 * Holds one SQLite database handle, fixed at construction.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseHolderImpl {
    public final SQLiteDatabase database;

    public DatabaseHolderImpl(SQLiteDatabase database) {
        this.database = database;
    }
}
