package unnamed;

/**
 * Rethrows the cause of a failed reflective call that is neither a RuntimeException nor an
 * Error.
 */
public final class ErrorHelper {

    private ErrorHelper() {
    }

    /** Always throws: the checked cause, wrapped in a RuntimeException. */
    public static void rethrow(Throwable cause) {
        throw new RuntimeException(cause);
    }
}
