// Stand-in for kotlinx's JobSupport as a Deferred builds on it: an atomic state, starting and the completion handlers.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AbstractDeferred {
    public static final AtomicReferenceFieldUpdater<AbstractDeferred, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(AbstractDeferred.class, Object.class, "state");

    /** An IncompleteState until the job completes with its value or a FailedState. */
    public volatile Object state;

    public final List<ResumeHandler> handlers = new CopyOnWriteArrayList<>();

    public AbstractDeferred(boolean active) {
        this.state = new EmptyState(active);
    }

    /** startInternal: 1 when this call started the job, 0 when it had started already, -1 to retry after a race. */
    public final int compareState(Object state) {
        if (state instanceof EmptyState && !((EmptyState) state).isActive()) {
            return stateUpdater.compareAndSet(this, state, new EmptyState(true)) ? 1 : -1;
        }
        return 0;
    }
}
