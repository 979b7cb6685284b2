// Stand-in for Play services' Task under an obfuscated name: completion listeners run on the given executor.
package unnamed;

import java.util.concurrent.Executor;

public class ek3 extends TaskResult {
    public ek3 c(Executor executor, final oc3 listener) {
        final ek3 task = this;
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
