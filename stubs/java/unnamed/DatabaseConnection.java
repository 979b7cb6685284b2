// Stand-in for androidx sqlite's SQLiteConnection: the app only passes it on.
package unnamed;

public interface DatabaseConnection {
}
