// Stand-in for SQLite's SupportSQLiteOpenHelper.Callback as a type.
package unnamed;

public class OpenHelperCallback {
}
