// Stand-in for a javax.inject Provider: only the member the app calls.
package unnamed;

public interface ClockProvider {
    Object get();
}
