// Stand-in for kotlinx's conflated buffered channel: a buffer that drops by its policy instead of suspending.
package unnamed;

public final class DroppingChannel extends QueueChannel {
    public final OverflowPolicy policy;

    public DroppingChannel(int capacity, OverflowPolicy policy) {
        super(capacity);
        this.policy = policy;
    }
}
