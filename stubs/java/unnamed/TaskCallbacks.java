// Stand-in for Play services' task listener registration (not rebuilt): only the members the app calls.
package unnamed;

public final class TaskCallbacks {
    // The only listener passed (IndexedCallback kind 19) has no completion handling, so nothing is registered.
    public static void addCallback(PendingTask task, Object callback) {
    }
}
