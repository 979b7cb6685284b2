// Stand-in for Room's SQLiteConnection: only the type the app names.
package unnamed;

public interface SQLiteConnection {
}
