// Stand-in for the future library's waiter helper: records the waiting thread on a WaiterNode.
package unnamed;

public final class ThreadParker {
    public static final ThreadParker instance = new ThreadParker();

    public final void register(WaiterNode node, Thread thread) {
        node.thread = thread;
    }
}
