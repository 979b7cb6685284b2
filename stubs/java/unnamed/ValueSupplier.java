// Stand-in for a library value supplier interface: only the member the app implements.
package unnamed;

public interface ValueSupplier {
    Object get();
}
