// Stand-in for kotlinx.coroutines' delayed task: only the members the app calls.
package unnamed;

public abstract class QueuedTask implements Runnable {
}
