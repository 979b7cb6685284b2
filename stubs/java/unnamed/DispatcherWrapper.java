// Stand-in for kotlinx's CoroutineDispatcher: dispatch a block, yield, and a view limited to fewer parallel blocks.
package unnamed;

import java.util.ArrayDeque;

public abstract class DispatcherWrapper {
    public abstract void dispatch(CoroutineContextHolder context, Runnable block);

    public void dispatchYield(CoroutineContextHolder context, Runnable block) {
        dispatch(context, block);
    }

    /** A dispatcher over this one that runs at most parallelism blocks at a time. */
    public DispatcherWrapper limitedParallelism(int parallelism) {
        DispatcherWrapper parent = this;
        return new DispatcherWrapper() {
            private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
            private int running;

            @Override
            public void dispatch(CoroutineContextHolder context, Runnable block) {
                synchronized (queue) {
                    queue.add(block);
                    if (running >= parallelism) {
                        return;
                    }
                    running++;
                }
                parent.dispatch(context, () -> drain());
            }

            private void drain() {
                while (true) {
                    Runnable next;
                    synchronized (queue) {
                        next = queue.poll();
                        if (next == null) {
                            running--;
                            return;
                        }
                    }
                    next.run();
                }
            }
        };
    }
}
