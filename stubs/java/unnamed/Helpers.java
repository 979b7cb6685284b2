// Stand-in for androidx sqlite's execSQL helper on a driver connection.
package unnamed;

public final class Helpers {

    /**
     * The connection stand-in has no statement API and nothing implements it, so there is nowhere
     * to run the statement: it is dropped.
     */
    public static void execSql(DatabaseConnection connection, String sql) {
    }
}
