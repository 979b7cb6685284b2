// Stand-in for Room's SupportSQLiteConnection: wraps the opened database the driver hands over.
package unnamed;

public final class SupportSQLiteConnection implements SQLiteConnection {
    public final Object db;

    public SupportSQLiteConnection(Object db) {
        this.db = db;
    }
}
