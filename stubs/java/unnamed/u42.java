// Stand-in for Room's SupportSQLiteConnection: wraps the opened database the driver hands over.
package unnamed;

public final class u42 implements hs1 {
    public final Object db;

    public u42(Object db) {
        this.db = db;
    }
}
