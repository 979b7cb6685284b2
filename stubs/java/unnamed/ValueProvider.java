// Stand-in for the measurement library's flag value provider: only get.
package unnamed;

public interface ValueProvider {
    Object get();
}
