// Stand-in for Room's RoomDatabase under the name AppDB extends: the same database as RoomDb.
package unnamed;

public abstract class DatabaseBase extends BaseDatabase {
}
