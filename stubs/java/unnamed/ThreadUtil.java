// Stand-in for a library's thread check: only isMainThread.
package unnamed;

import android.os.Looper;

public final class ThreadUtil {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
