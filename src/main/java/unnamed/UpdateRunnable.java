package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link Runnable} that clears the running flag and passes both values on.
 */
public final class UpdateRunnable implements Runnable {
    public final boolean first;
    public final boolean second;
    public final DelayedDispatcher holder;
    public final AtomicBoolean running;

    public UpdateRunnable(DelayedDispatcher holder, AtomicBoolean running, boolean first, boolean second) {
        this.holder = holder;
        this.running = running;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The flag is cleared before the update, so it is already false even if updateWakeLock
        // throws.
        running.set(false);
        // holder.appContext must be a TaggedHolder, or this cast throws.
        TaggedHolder.updateWakeLock((TaggedHolder) holder.appContext, first, second);
    }
}
