// Stand-in for SQLite's FrameworkSQLiteOpenHelper: holds what the database is opened with.
package unnamed;

import android.content.Context;

/**
 * Only stores its constructor arguments; FrameworkSQLiteOpenHelper also opens the database.
 */
public final class DatabaseOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;
    public final boolean noBackupDirectory;
    public final boolean allowDataLoss;

    public DatabaseOpenHelper(Context context, String name, OpenHelperCallback callback, boolean noBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}
