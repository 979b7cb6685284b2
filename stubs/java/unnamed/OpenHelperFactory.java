// Stand-in for SQLite's SupportSQLiteOpenHelper.Factory: only the member the app calls.
package unnamed;

public interface OpenHelperFactory {
    OpenHelper create(HelperConfiguration configuration);
}
