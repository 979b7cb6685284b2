// Stand-in for Dagger's Provider: only the member the app calls.
package unnamed;

public interface DaggerProvider {
    Object b();
}
