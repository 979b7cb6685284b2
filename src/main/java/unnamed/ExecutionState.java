/*
 * Each instance holds its own atomic reference count and started flag; all instances share one
 * ConcurrencyLimiter built with 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutionState {
    public static final ConcurrencyLimiter limiter = new ConcurrencyLimiter(2);
    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicBoolean started = new AtomicBoolean();
}
