// Stand-in for Room's RoomDatabase: opens the database on Android's own SQLite and runs the DAOs' work on it.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import java.util.function.Function;

public abstract class RoomDb {

    private SQLiteOpenHelper openHelper;
    private boolean allowMainThreadQueries;
    private final InvalidationTracker invalidationTracker = new InvalidationTracker(this);

    /** The schema version; a stored database of another version is rebuilt, as the builder allows. */
    protected abstract int getVersion();

    protected abstract void createAllTables(DbConnection connection);

    protected abstract void dropAllTables(DbConnection connection);

    // Called once by the builder.
    void init(Context context, String name, final boolean requireMigration,
              final boolean allowDestructiveMigrationOnDowngrade, boolean allowMainThreadQueries) {
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.openHelper = new SQLiteOpenHelper(context, name, null, getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(new DbConnection(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                recreate(db, requireMigration, oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                recreate(db, requireMigration && !allowDestructiveMigrationOnDowngrade, oldVersion, newVersion);
            }
        };
    }

    // No migrations are declared, so a version change either drops every table or fails.
    private void recreate(SQLiteDatabase db, boolean migrationRequired, int oldVersion, int newVersion) {
        if (migrationRequired) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
        DbConnection connection = new DbConnection(db);
        dropAllTables(connection);
        createAllTables(connection);
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    /** Runs block on a connection, in a transaction when asked; writes then notify the tracker. */
    Object useConnection(boolean readOnly, boolean inTransaction, Function block) {
        if (!allowMainThreadQueries && Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        DbConnection connection = new DbConnection(db);
        Object result;
        if (inTransaction) {
            db.beginTransaction();
            try {
                result = block.apply(connection);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } else {
            result = block.apply(connection);
        }
        if (!readOnly) {
            invalidationTracker.notifyChanged(connection.changedTables);
        }
        return result;
    }

    public void close() {
        openHelper.close();
    }
}
