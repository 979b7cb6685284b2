// Stand-in for Firebase measurement's logger: A verbose, v warning, x error levels, written to the Android log.
package unnamed;

import android.util.Log;

public class MeasurementLogger {
    public final Level A = new Level(Log.VERBOSE);
    public final Level v = new Level(Log.WARN);
    public final Level x = new Level(Log.ERROR);

    public static final class Level {
        public final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void b(Object value, String message) {
            // Each message is written at its level's priority with no loggability check, unlike
            // Firebase, whose FA log shows only levels that Log.isLoggable enables.
            Log.println(priority, "FA", message + " " + value);
        }

        public void c(String message, Object first, Object second) {
            Log.println(priority, "FA", message + " " + first + ", " + second);
        }

        public void d(Object first, String message, Object second, Object third) {
            Log.println(priority, "FA", message + " " + first + ", " + second + ", " + third);
        }
    }
}
