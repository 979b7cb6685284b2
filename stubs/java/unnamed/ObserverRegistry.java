// Stand-in for LiveData's observer bookkeeping: the observers by key and the main-thread check.
package unnamed;

import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObserverRegistry {
    /** Each observer mapped to its wrapper. */
    public final Map observers = new LinkedHashMap();

    public static void assertMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }
}
