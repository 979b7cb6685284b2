package unnamed;

/**
 * Throws the exception each failed check calls for.
 */
public final class Errors {

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportMissing(String message) {
        throw new IllegalStateException(message);
    }
}
