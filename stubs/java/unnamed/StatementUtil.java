// Stand-in for androidx.sqlite's statement column lookup: only the member the schema reader calls.
package unnamed;

public final class StatementUtil {

    private StatementUtil() {
    }

    /** The index of the named column in the statement's result, or -1 when it has none. */
    public static int columnIndexOf(SqlStatement statement, String name) {
        return statement.getColumnIndex(name);
    }
}
