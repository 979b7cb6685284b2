package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Allows one holder at a time: the slot stays taken until release clears it.
 */
public final class SingleShotCallback extends BaseCallback {
    public final AtomicReference resultRef = new AtomicReference<>(null);

    // Claims the slot only while it is free
    @Override
    public boolean tryAcquire(MenuCallbackArg caller) {
        SelectionArg menu = (SelectionArg) caller;
        AtomicReference ref = this.resultRef;
        // Marks the slot as taken only if it is free; any later tryAcquire returns false until release.
        if (!ref.compareAndSet(null, AppUtils.DEFAULT_RESULT)) {
            return false;
        }
        return true;
    }

    @Override
    public ResumeHandle[] release(MenuCallbackArg caller) {
        SelectionArg menu = (SelectionArg) caller;

        // Frees the slot so the next tryAcquire can succeed. No resume handles are returned.
        this.resultRef.set(null);

        return ArrayUtils.EMPTY_ARRAY;
    }
}
