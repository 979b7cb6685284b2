// Stand-in for media3's Log wrapper: only the warning and error the app calls.
package unnamed;

import android.util.Log;

public final class ColorMatrices {

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void m(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
