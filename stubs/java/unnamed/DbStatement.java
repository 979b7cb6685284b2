// Stand-in for androidx.sqlite's SQLiteStatement: one prepared statement on Android's own SQLite.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Bindings are kept as Java values and applied each time the statement runs, whereas
 * androidx.sqlite binds directly to one prepared statement.
 */
public class DbStatement implements SqlStatement {

    private final DbConnection connection;
    private final String sql;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    DbStatement(DbConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    private void bind(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindDouble(int index, double value) {
        bind(index, value);
    }

    public void bindText(int index, String value) {
        bind(index, value);
    }

    public void bindString(int index, String value) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    private boolean isQuery() {
        String head = sql.trim().toUpperCase();
        return head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
    }

    // Runs a write at once; returns the new row id for an insert (-1 when nothing was inserted).
    public long execute() {
        SQLiteStatement statement = connection.database.compileStatement(sql);
        try {
            for (int i = 0; i < args.size(); i++) {
                Object value = args.get(i);
                if (value == null) {
                    statement.bindNull(i + 1);
                } else if (value instanceof Long) {
                    statement.bindLong(i + 1, (Long) value);
                } else if (value instanceof Double) {
                    statement.bindDouble(i + 1, (Double) value);
                } else {
                    statement.bindString(i + 1, (String) value);
                }
            }
            // Also records the written table on the connection, which androidx.sqlite's statement
            // does not do.
            connection.noteWrite(sql);
            if (sql.trim().toUpperCase().startsWith("INSERT")) {
                return statement.executeInsert();
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** Moves to the next row of a query; a write runs once and gives false. */
    @Override
    public boolean step() {
        if (!isQuery()) {
            execute();
            return false;
        }
        if (cursor == null) {
            SQLiteDatabase.CursorFactory factory = (db, driver, editTable, query) -> {
                for (int i = 0; i < args.size(); i++) {
                    Object value = args.get(i);
                    if (value == null) {
                        query.bindNull(i + 1);
                    } else if (value instanceof Long) {
                        query.bindLong(i + 1, (Long) value);
                    } else if (value instanceof Double) {
                        query.bindDouble(i + 1, (Double) value);
                    } else {
                        query.bindString(i + 1, (String) value);
                    }
                }
                return new SQLiteCursor(driver, editTable, query);
            };
            cursor = connection.database.rawQueryWithFactory(factory, sql, null, null);
        }
        return cursor.moveToNext();
    }

    public int getColumnIndex(String name) {
        return cursor.getColumnIndex(name);
    }

    public int getColumnCount() {
        return cursor.getColumnCount();
    }

    public String getColumnName(int index) {
        return cursor.getColumnName(index);
    }

    @Override
    public long getLong(int index) {
        return cursor.getLong(index);
    }

    public double getDouble(int index) {
        return cursor.getDouble(index);
    }

    @Override
    public String getText(int index) {
        return cursor.getString(index);
    }

    public boolean isNull(int index) {
        return cursor.isNull(index);
    }

    /** Ends the current run and keeps the bindings, so the statement can run again. */
    public void reset() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    @Override
    public void close() {
        reset();
        args.clear();
    }
}
