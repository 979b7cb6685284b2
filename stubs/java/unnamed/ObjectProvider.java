// Stand-in for a library provider interface: only the member the app calls.
package unnamed;

public interface ObjectProvider {
    Object get();
}
