// Stand-in for Kotlin's argument-check helpers (require / IllegalArgumentException): only the members the app calls.
package unnamed;

public final class Checks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
