// Stand-in for media3's ReleasableExecutor: an executor and how to release it.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class LoaderExecutor {
    public final ExecutorService executor;
    public final ExecutorRelease release;

    public LoaderExecutor(ExecutorService executor, ExecutorRelease release) {
        this.executor = executor;
        this.release = release;
    }
}
