// Stand-in for DataStore and the kotlinx coroutines Flow of its data, as a delegating wrapper sees them: only the members the app implements.
package unnamed;

public interface DataStoreFlow {
    /** The store's data flow. */
    DataStoreFlow getData();

    /** Collects the flow into the collector; returns the coroutine's result. */
    Object collect(Function2 collector, FlowContinuation continuation);
}
