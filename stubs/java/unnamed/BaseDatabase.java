// Stand-in for Room's RoomDatabase under the name the DAOs hold it by: the same database as RoomDb.
package unnamed;

public abstract class BaseDatabase extends RoomDb {
}
