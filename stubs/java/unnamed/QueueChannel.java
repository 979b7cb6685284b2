// Stand-in for kotlinx's buffered channel as AppUtils2.createChannel builds it: only its capacity.
package unnamed;

public class QueueChannel {
    // A marker object of the channel internals; createChannel only reads it.
    public static final Object marker = new Object();

    public final int capacity;

    public QueueChannel(int capacity) {
        this.capacity = capacity;
    }
}
