package unnamed;

public final class WaiterNode {
    /**
     * Shared node made with the int constructor, so no thread is registered.
     */
    public static final WaiterNode SENTINEL = new WaiterNode(0);

    public volatile Thread	thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        ThreadParker.instance.register(this, Thread.currentThread());
    }

    // Creates a node without registering the current thread.
    public WaiterNode(int i) {}
}
