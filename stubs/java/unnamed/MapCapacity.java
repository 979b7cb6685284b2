// Stand-in for Kotlin's mapCapacity: the initial hash capacity that holds expectedSize entries.
package unnamed;

public final class MapCapacity {

    private MapCapacity() {
    }

    /** Room for expectedSize entries below the default 0.75 load factor. */
    public static int t0(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }
}
