/*
 * Extends JobHandle with reading a completed value, cancelling with a CancellationException and
 * awaiting through a ResumeCallback; Key is a shared DeferredKey.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface DeferredResult extends JobHandle {
    public static final DeferredKey Key = DeferredKey.INSTANCE;

    Object getCompleted();

    void cancel(CancellationException cancellationException);

    Object await(ResumeCallback continuation);
}
