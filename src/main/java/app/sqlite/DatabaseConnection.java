/*
 * Adapts an Android SQLiteDatabase to the app's Connection and Cursor interfaces. prepare returns
 * a Statement that collects binds in a map until next() is called. A query compiles on the first
 * next() and then steps its cursor. Any other statement compiles, binds and executes again on each
 * next(). The column getters read the open cursor and remember whether the last value read was
 * null. Closing the connection closes the database itself.
 */
package app.sqlite;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.db.Connection;
import app.db.Cursor;

/** A connection over an SQLite database. */
public final class DatabaseConnection implements Connection {
    public final SQLiteDatabase db;

    public DatabaseConnection(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public Cursor prepare(String sql) {
        // Each call makes an independent Statement with its own binds and cursor, and nothing is
        // compiled yet.
        return new Statement(db, sql);
    }

    @Override
    public void close() {
        // Closes the whole database, which affects every Statement and any other user of this
        // SQLiteDatabase object.
        db.close();
    }

    /** Binds are 1-based. A query steps through its rows; any other statement runs on each next(). */
    private static final class Statement implements Cursor {
        private final SQLiteDatabase db;
        private final String sql;
        private final boolean query;
        private final Map<Integer, Object> binds = new HashMap<>();
        private android.database.Cursor rows;
        private boolean wasNull;

        Statement(SQLiteDatabase db, String sql) {
            this.db = db;
            this.sql = sql;
            // Only the leading keyword decides the kind of statement. For example, "  select 1"
            // trims and uppercases to "SELECT 1" and counts as a query, while any statement
            // starting with INSERT runs through execute() and returns no rows.
            String head = sql.trim().toUpperCase(Locale.ROOT);
            query = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
        }

        @Override
        public void setString(int columnIndex, String value) {
            binds.put(columnIndex, value);
        }

        @Override
        public void setLong(int columnIndex, long value) {
            binds.put(columnIndex, value);
        }

        /** Binds the next index after those bound so far. */
        @Override
        public void setDefaultDouble(double value) {
            // For example, after setString(1, ...) and setLong(2, ...) the map holds 2 entries, so
            // this double goes to index 3.
            binds.put(binds.size() + 1, value);
        }

        /** Binds null. */
        @Override
        public void skip(int columnIndex) {
            binds.put(columnIndex, null);
        }

        @Override
        public boolean next() {
            if (query) {
                // The cursor is opened only once. Binds set after the first next() reach it only
                // after reset() or close() has dropped the cursor.
                if (rows == null) rows = db.rawQueryWithFactory((database, driver, table, program) -> {
                    // Binds go in inside the factory because the compiled program is only
                    // available there. The selection arguments are null, so these map entries are
                    // the only binds.
                    bind(program);
                    return new SQLiteCursor(driver, table, program);
                }, sql, null, null);
                // Returns false once the cursor has moved past the last row.
                return rows.moveToNext();
            }
            // try-with-resources closes the compiled statement after it runs, so every next()
            // compiles the SQL again.
            try (SQLiteStatement statement = db.compileStatement(sql)) {
                bind(statement);
                statement.execute();
            }
            // A non-query statement yields no row, so a loop of the form while (next()) runs it
            // exactly once.
            return false;
        }

        private void bind(SQLiteProgram program) {
            // The setters put only String, Long, Double or null into the map, so the final branch
            // always receives a String.
            for (Map.Entry<Integer, Object> entry : binds.entrySet()) {
                Object value = entry.getValue();
                if (value == null) program.bindNull(entry.getKey());
                else if (value instanceof Long) program.bindLong(entry.getKey(), (Long) value);
                else if (value instanceof Double) program.bindDouble(entry.getKey(), (Double) value);
                else program.bindString(entry.getKey(), (String) value);
            }
        }

        @Override
        public String getString(int columnIndex) {
            // This needs a cursor placed on a row: calling it before any next() throws
            // NullPointerException. Column indexes here start at 0, as in Android's Cursor, while
            // the bind indexes start at 1.
            wasNull = rows.isNull(columnIndex);
            return rows.getString(columnIndex);
        }

        @Override
        public double getDouble(int columnIndex) {
            wasNull = rows.isNull(columnIndex);
            return rows.getDouble(columnIndex);
        }

        @Override
        public long getLong(int columnIndex) {
            wasNull = rows.isNull(columnIndex);
            return rows.getLong(columnIndex);
        }

        @Override
        public int getColumnCount() {
            // Returns 0 before the first next() or after close(), instead of failing.
            return rows == null ? 0 : rows.getColumnCount();
        }

        @Override
        public String getColumnName(int columnIndex) {
            return rows.getColumnName(columnIndex);
        }

        @Override
        public boolean isNull(int columnIndex) {
            return rows.isNull(columnIndex);
        }

        @Override
        public boolean wasNull() {
            // Reflects only the last getString, getDouble or getLong call; isNull() does not
            // change it.
            return wasNull;
        }

        /** Back to before the first row; the binds stay. */
        @Override
        public void reset() {
            // Dropping the cursor makes the next next() run the query again with the current
            // binds.
            close();
        }

        @Override
        public void close() {
            if (rows != null) rows.close();
            // Setting the field to null lets next() open a new cursor, and a second close() then
            // does nothing.
            rows = null;
        }
    }
}
