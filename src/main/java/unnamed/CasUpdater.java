/*
 * Writes task waiters and target fields in two ways. The lazySet methods store the new value
 * directly, with no lock. Each cas method locks the CasTarget, compares the current field to
 * expect by reference and writes update only when they match. It returns whether it wrote, so it
 * is atomic only against code that locks the same target.
 */
package unnamed;

public final class CasUpdater extends NumberFormatter
{

    @Override
    public final void lazySetNext(final TaskWaiter waiter, final TaskWaiter newNext) {
        waiter.nextWaiter = newNext;
    }

    @Override
    public final void lazySetThread(final TaskWaiter waiter, final Thread newThread) {
        waiter.thread = newThread;
    }

    @Override
    public final boolean casWaiters(final CasTarget target, final TaskWaiter expect, final TaskWaiter update) {
        synchronized (target) {
            // The comparison is by identity (!=), so an equal but distinct object does not match.
            if (target.waiters != expect) {
                return false;
            }
            target.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(final CasTarget target, final Object expect, final Object update) {
        synchronized (target) {
            if (target.value != expect) {
                return false;
            }
            target.value = update;
            return true;
        }
    }

    @Override
    public final boolean casTask(final CasTarget target, final Task expect, final Task update) {
        synchronized (target) {
            if (target.task != expect) {
                return false;
            }
            target.task = update;
            return true;
        }
    }
}
