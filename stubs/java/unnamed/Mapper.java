// Stand-in for Dagger/javax's Provider: only the member the app calls.
package unnamed;

public interface Mapper {
    Object get();
}
