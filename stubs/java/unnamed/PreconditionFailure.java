// Stand-in for Kotlin's precondition failure helper: only the members the app calls.
package unnamed;

public class PreconditionFailure {
    public static void r(String message) {
        throw new IllegalArgumentException(message);
    }
}
