// Stand-in for kotlinx's BufferedChannel: only the receive-side members the app calls (no sender is served).
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class BufferedChannel {
    // the receivers counter
    public static final AtomicLongFieldUpdater<BufferedChannel> f = AtomicLongFieldUpdater.newUpdater(BufferedChannel.class, "receivers");
    // the segment receivers start from
    public static final AtomicReferenceFieldUpdater<BufferedChannel, Object> o =
            AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, Object.class, "receiveSegment");

    public volatile long receivers;
    public volatile long senders;
    public volatile Object receiveSegment = new ChannelSegment(0);
    public volatile boolean closed;
    public Throwable closeCause;

    /** Whether the channel is closed for receiving. */
    public boolean u() {
        return closed;
    }

    /** The cause the channel was closed with, null for a plain close. */
    public Throwable o() {
        return closeCause;
    }

    /** The senders counter. */
    public long r() {
        return senders;
    }

    /** The segment with the id, reached from start (new segments are linked on), made the receive segment. */
    public ChannelSegment n(long id, ChannelSegment start) {
        ChannelSegment current = start;
        while (current.c < id) {
            Object next = current.next;
            if (next == null) {
                SegmentNode.nextUpdater.compareAndSet(current, null, new ChannelSegment(current.c + 1));
                continue;
            }
            current = (ChannelSegment) next;
        }
        o.set(this, current);
        return current;
    }

    /**
     * Receives from a cell. No sender is served, so no cell holds an element: with a waiter it is
     * stored in the cell (SUSPEND), without one the answer is SUSPEND_NO_WAITER.
     */
    public Object F(ChannelSegment segment, int index, long slot, Object waiter) {
        if (waiter == null) {
            return BufferedChannelKt.n;
        }
        segment.waiters[index] = waiter;
        return BufferedChannelKt.m;
    }
}
