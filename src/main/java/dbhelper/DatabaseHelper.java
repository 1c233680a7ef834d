package dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the app's database file at the given schema version; the tables are made by their writers. */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, int version) {
        super(context, "app.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
