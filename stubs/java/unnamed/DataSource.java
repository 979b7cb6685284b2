// Stand-in for a library loader's source: only the members the app calls.
package unnamed;

public class DataSource {
    // the task the source is waiting on, null when none
    public PendingTask pendingTask;
}
