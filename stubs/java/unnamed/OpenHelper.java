// Stand-in for SQLite's SupportSQLiteOpenHelper as a type.
package unnamed;

public interface OpenHelper {
}
