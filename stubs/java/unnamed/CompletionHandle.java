// Stand-in for kotlinx's completion handle: no member of it is called yet.
package unnamed;

public interface CompletionHandle {
    /** Unregisters the handler this handle stands for; a handle with nothing registered has nothing to undo. */
    default void dispose() {
    }
}
