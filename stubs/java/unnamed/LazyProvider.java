// Stand-in for Firebase components' deferred provider: the value, or null when none is available.
package unnamed;

public class LazyProvider {
    public volatile Object value;

    public Object get() {
        return value;
    }
}
