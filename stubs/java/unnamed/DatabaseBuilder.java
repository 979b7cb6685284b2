// Stand-in for Room's RoomDatabase.Builder: the flags AppDB sets, and build().
package unnamed;

import android.content.Context;

/**
 * Options are public fields, unlike Room's chained builder methods; migrations and callbacks
 * cannot be added.
 */
public class DatabaseBuilder {

    private final Context context;
    private final Class databaseClass;
    private final String name;

    public boolean requireMigration = true;
    public boolean allowDestructiveMigrationOnDowngrade;
    public boolean allowMainThreadQueries;

    DatabaseBuilder(Context context, Class databaseClass, String name) {
        this.context = context;
        this.databaseClass = databaseClass;
        this.name = name;
    }

    /** Creates the generated implementation, named after the database class with "_Impl". */
    public RoomDb build() {
        RoomDb database;
        try {
            database = (RoomDb) Class.forName(databaseClass.getName() + "_Impl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot find implementation for " + databaseClass.getName(), e);
        }
        database.init(context, name, requireMigration, allowDestructiveMigrationOnDowngrade, allowMainThreadQueries);
        return database;
    }
}
