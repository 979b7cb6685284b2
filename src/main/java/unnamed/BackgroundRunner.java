package unnamed;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Runs a task off the main thread and hands its value to the callback on the main thread.
 */
public final class BackgroundRunner {

    public static void run(Supplier task, Consumer callback) {
        TaskRunner.execute(task, callback);
    }
}
