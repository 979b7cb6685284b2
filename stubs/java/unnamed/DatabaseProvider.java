// Stand-in for datatransport's event store database access: only the members the app calls.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
    SQLiteDatabase getDatabase();
}
