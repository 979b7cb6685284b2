package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Runs a task off the main thread and hands its result to a callback on the main thread. The
 * names other than execute are the same call; runSerial keeps its tasks in order on one thread.
 */
public final class TaskRunner {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final ExecutorService serialExecutor = Executors.newSingleThreadExecutor();

    public static void execute(Supplier task, Consumer callback) {
        submitTo(executor, task, callback);
    }

    public static void run(Supplier task, Consumer callback) {
        execute(task, callback);
    }

    public static void submit(Supplier task, Consumer callback) {
        execute(task, callback);
    }

    public static void runTask(Supplier task, Consumer callback) {
        execute(task, callback);
    }

    public static void runAsync(Supplier task, Consumer callback) {
        execute(task, callback);
    }

    public static void runInBackground(Supplier task, Consumer callback) {
        execute(task, callback);
    }

    public static void executeWithResult(Supplier task, Consumer callback) {
        execute(task, callback);
    }

    public static void runSerial(Supplier task, Consumer callback) {
        submitTo(serialExecutor, task, callback);
    }

    /** A task that throws hands nothing to its callback; the error is raised on the main thread. */
    public static void submitTo(ExecutorService service, final Supplier task, final Consumer callback) {
        service.execute(() -> {
            final Object result;
            try {
                result = task.get();
            } catch (final RuntimeException e) {
                mainHandler.post(() -> {
                    throw e;
                });
                return;
            }
            if (callback != null) {
                mainHandler.post(() -> callback.accept(result));
            }
        });
    }
}
