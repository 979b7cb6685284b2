// Stand-in for kotlinx's Incomplete job state: whether it is active and its handler list.
package unnamed;

public interface IncompleteState {
    boolean isActive();

    HandlerList getJob();
}
