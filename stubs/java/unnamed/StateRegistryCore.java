// Stand-in for androidx savedstate's registry implementation behind the controller: only the members the app calls.
package unnamed;

public class StateRegistryCore extends StateRegistry {
    public final Object owner;
    public final Runnable onAttach;
    public boolean attached;

    public StateRegistryCore(Object owner, Runnable onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }

    /** Runs the owner's attach step once. */
    public void performAttach() {
        if (attached) {
            return;
        }
        attached = true;
        onAttach.run();
    }
}
