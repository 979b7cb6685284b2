// Stand-in for Room's SQLiteDriver: only the member the app implements.
package unnamed;

public interface DatabaseOpener {
    SQLiteConnection openDatabase(String name);
}
