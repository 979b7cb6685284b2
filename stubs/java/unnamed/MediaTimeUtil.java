// Stand-in for media3's Util time conversion: milliseconds to microseconds.
package unnamed;

public final class MediaTimeUtil {
    public static long G(long timeMs) {
        return timeMs * 1000;
    }
}
