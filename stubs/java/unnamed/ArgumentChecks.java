// Stand-in for Play Core's argument checks: only the members the app calls.
package unnamed;

public final class ArgumentChecks {
    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
