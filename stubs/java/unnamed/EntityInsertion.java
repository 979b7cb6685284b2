// Stand-in for Room's EntityInsertionAdapter as a DAO builds it: only the members the app calls.
package unnamed;

public final class EntityInsertion {
    public final DatabaseBase database;
    public final int kind;

    public EntityInsertion(DatabaseBase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
