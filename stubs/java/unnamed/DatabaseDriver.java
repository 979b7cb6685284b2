// Stand-in for androidx sqlite's SQLiteDriver: only the members the app calls.
package unnamed;

public interface DatabaseDriver {
    boolean isActive();

    DatabaseConnection open(String fileName);
}
