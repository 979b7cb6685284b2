// Stand-in for Firebase's task executors: runs each task on a shared background thread.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor implements Executor {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        BACKGROUND.execute(command);
    }
}
