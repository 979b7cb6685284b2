// Stand-in for a Dagger factory interface: only the members the app implements.
package unnamed;

public interface ScopedProvider {
    Object create();
}
