// Stand-in for Play services' TaskExecutors.MAIN_THREAD: runs listeners on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor a = new HandlerExecutor(new Handler(Looper.getMainLooper()), 0);

    private TaskExecutors() {
    }
}
