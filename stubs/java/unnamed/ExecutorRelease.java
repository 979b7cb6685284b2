// Stand-in for media3's executor release callback: shuts the loader's executor down.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorRelease {
    public final int kind;

    public ExecutorRelease(int kind) {
        this.kind = kind;
    }

    public void release(ExecutorService executor) {
        executor.shutdown();
    }
}
