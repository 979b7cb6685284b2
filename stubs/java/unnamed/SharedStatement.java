// Stand-in for Room's SharedSQLiteStatement as a DAO builds it: only the members the app calls.
package unnamed;

public final class SharedStatement {
    public final DatabaseBase database;
    public final int kind;

    public SharedStatement(DatabaseBase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
