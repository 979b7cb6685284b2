// Stand-in for datatransport's SQLite event store function: only the members the app calls.
package unnamed;

public interface ls1 {
    Object apply(Object obj);
}
