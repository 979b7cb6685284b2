// Stand-in for Play services measurement's logger: one channel per level, written to Android's log.
package unnamed;

import android.util.Log;

public class AppLogger {
    public final Channel infoLog = new Channel(Log.INFO);
    public final Channel warnLog = new Channel(Log.WARN);

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(this.priority, "AppLogger", message);
        }
    }
}
