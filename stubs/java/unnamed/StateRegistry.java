// Stand-in for androidx savedstate's SavedStateRegistry: only the members the app calls.
package unnamed;

public class StateRegistry {
    /** The stand-in keeps no observers, so there is none to remove. */
    public void removeObserver(StateObserver observer) {
    }
}
