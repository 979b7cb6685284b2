// Stand-in for Play Billing's logging helper: only the warning the app calls.
package unnamed;

import android.util.Log;

public final class AppTimerManager {

    public static void warn(String tag, String message, Throwable throwable) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, throwable);
        }
    }
}
