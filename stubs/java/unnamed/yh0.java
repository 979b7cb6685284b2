// Stand-in for DataStore and the kotlinx coroutines Flow of its data, as a delegating wrapper sees them: only the members the app implements.
package unnamed;

public interface yh0 {
    /** The store's data flow. */
    yh0 getData();

    /** Collects the flow into the collector; returns the coroutine's result. */
    Object collect(zl0 collector, f52 continuation);
}
