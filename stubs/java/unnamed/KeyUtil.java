// Stand-in for media3's Util.intToStringMaxRadix: the short bundle key of a field number.
package unnamed;

public final class KeyUtil {
    public static String keyOf(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }
}
