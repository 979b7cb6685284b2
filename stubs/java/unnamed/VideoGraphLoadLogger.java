// Stand-in for media3's error helper: receives the failure of loading the video graph factory.
package unnamed;

import android.util.Log;

public final class VideoGraphLoadLogger {
    public static void h(Exception e) {
        Log.w("VideoGraphFactoryLoader", "Video graph factory unavailable", e);
    }
}
