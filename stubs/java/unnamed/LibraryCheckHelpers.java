// Stand-in for library check helpers: a null-argument failure and a logged layout problem.
package unnamed;

import android.util.Log;

public final class LibraryCheckHelpers {

    private LibraryCheckHelpers() {
    }

    /** A required value was null. */
    public static void l(String message) {
        throw new NullPointerException(message);
    }

    /** Logs a layout problem; the caller leaves the layout as it is. */
    public static void h(String message) {
        Log.w("MediaRouteButton", message);
    }
}
