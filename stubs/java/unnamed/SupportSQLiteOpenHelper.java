// Stand-in for Room's SupportSQLiteOpenHelper as the driver sees it: only the members the app calls.
package unnamed;

public interface SupportSQLiteOpenHelper {
    String getDatabaseName();

    Object y();
}
