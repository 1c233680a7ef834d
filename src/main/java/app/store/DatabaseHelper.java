/*
 * Opens the app.db file through SQLiteOpenHelper and creates the history table when the file is
 * first made. Each row is keyed by a text key and holds an integer position and an update time.
 */
package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database file, with its history table. */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, int version) {
        super(context, "app.db", null, version);
    }

    public SQLiteDatabase getDatabase() {
        // Opens or creates the file on the first call and can throw if it cannot be opened for
        // writing.
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (key TEXT PRIMARY KEY, position INTEGER, updateTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
