// Stand-in for datatransport's SQLite event store function: only the members the app calls.
package unnamed;

public interface EventStoreFunction {
    Object apply(Object obj);
}
