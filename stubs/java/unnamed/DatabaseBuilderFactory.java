// Stand-in for Room's Room class: the databaseBuilder entry point.
package unnamed;

import android.content.Context;

public final class DatabaseBuilderFactory {

    private DatabaseBuilderFactory() {
    }

    public static DatabaseBuilder databaseBuilder(Context context, Class databaseClass, String name) {
        return new DatabaseBuilder(context, databaseClass, name);
    }
}
