/*
 * Runnable that, when run, attaches an IndexedCallback built from itself to the data source's
 * pending task; checkNotNull makes run throw when no task is pending.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class CheckedLoader implements Runnable {

    public LoadListener result;

    public final DataSource source;

    public final Dispatcher dispatcher;

    public boolean cancelled;

    public CheckedLoader(DataSource dataSource, Dispatcher dispatcher) {
        this.source = dataSource;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        TaskCallbacks.addCallback(Preconditions.checkNotNull(source.pendingTask), new IndexedCallback(this, 19));
    }
}
