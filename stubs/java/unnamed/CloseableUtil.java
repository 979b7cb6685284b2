// Stand-in for Kotlin's closeFinally (the end of a `use` block): only the member the app calls.
package unnamed;

public final class CloseableUtil {

    private CloseableUtil() {
    }

    /**
     * Closes the statement. When the block failed with cause, a failure to close is added to
     * cause as suppressed, so the block's own failure is the one thrown.
     */
    public static void closeFinally(SqlStatement statement, Throwable cause) {
        if (statement == null) {
            return;
        }
        if (cause == null) {
            statement.close();
            return;
        }
        try {
            statement.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
