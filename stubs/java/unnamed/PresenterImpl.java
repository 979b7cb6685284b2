// Stand-in for a library's presenter with a task to run on notification: only the members the app calls.
package unnamed;

public class PresenterImpl extends PresenterBase {
    public PendingTask pendingTask;
}
