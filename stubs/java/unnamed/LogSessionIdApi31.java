// Stand-in for media3's API 31 holder of a player's LogSessionId: only the members the app calls.
package unnamed;

import android.media.metrics.LogSessionId;

public final class LogSessionIdApi31 {
    /** No session until one is set. */
    public LogSessionId a = LogSessionId.LOG_SESSION_ID_NONE;
}
