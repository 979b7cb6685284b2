// Stand-in for Play services' Task: completion listeners run on the given executor.
package unnamed;

import java.util.concurrent.Executor;

public class PlayTask extends TaskResult {
    public PlayTask c(Executor executor, final OnCompleteListener listener) {
        final PlayTask task = this;
        then(executor, new TaskContinuation() {
            @Override
            public Object then(PendingTask completed) {
                listener.i(task);
                return null;
            }
        });
        return this;
    }
}
