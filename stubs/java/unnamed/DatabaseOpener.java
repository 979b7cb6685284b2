// Stand-in for Room's SQLiteDriver: only the member the app implements.
package unnamed;

public interface DatabaseOpener {
    hs1 openDatabase(String name);
}
