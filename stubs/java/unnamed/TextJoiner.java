// Stand-in for a Kotlin string-building helper: only the members the app calls.
package unnamed;

public final class TextJoiner {
    // prefix + first + separator + second
    public static String joinNumbers(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }
}
