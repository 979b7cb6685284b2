// Stand-in for Kotlin's precondition failure helper: only the members the app calls.
package unnamed;

public class ag1 {
    public static void r(String message) {
        throw new IllegalArgumentException(message);
    }
}
