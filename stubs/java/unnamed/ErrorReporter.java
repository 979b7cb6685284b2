// Stand-in for library error reporting: an instance reports a message, the static form logs a throwable.
package unnamed;

import android.util.Log;

public interface ErrorReporter {
    void report(String message);

    static void report(Throwable error) {
        Log.e("ErrorReporter", "Unhandled error", error);
    }
}
