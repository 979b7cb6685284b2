// Stand-in for kotlinx.coroutines' lock-free task queue segment: only the members TaskQueue calls.
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class QueueCore {
    /** removeFirst's answer once this segment is frozen: the rest is in next(). */
    public static final Object REMOVE_FROZEN = new Object();
    /** Head index in bits 0-29, tail index in bits 30-59, frozen in bit 60, closed in bit 61. */
    public static final AtomicLongFieldUpdater<QueueCore> STATE =
            AtomicLongFieldUpdater.newUpdater(QueueCore.class, "_state");

    private static final long INDEX_MASK = 0x3FFFFFFFL;
    private static final int TAIL_SHIFT = 30;
    private static final long FROZEN = 1L << 60;
    private static final long CLOSED = 1L << 61;

    private volatile long _state;
    private final int capacity;
    private final boolean singleConsumer;
    private final Object[] array;
    private QueueCore next;

    public QueueCore(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.array = new Object[capacity];
    }

    /** 0: added; 1: frozen, go on with next(); 2: closed, refused. */
    public synchronized int addLast(Object element) {
        long state = _state;
        if ((state & CLOSED) != 0) {
            return 2;
        }
        if ((state & FROZEN) != 0) {
            return 1;
        }
        int head = (int) (state & INDEX_MASK);
        int tail = (int) ((state >> TAIL_SHIFT) & INDEX_MASK);
        int mask = capacity - 1;
        // one slot stays free; a full segment freezes and hands on to a larger one
        if (((tail + 2) & mask) == (head & mask)) {
            _state = state | FROZEN;
            return 1;
        }
        array[tail & mask] = element;
        tail = (int) ((tail + 1) & INDEX_MASK);
        _state = (state & ~(INDEX_MASK << TAIL_SHIFT)) | ((long) tail << TAIL_SHIFT);
        return 0;
    }

    public synchronized Object removeFirst() {
        long state = _state;
        if ((state & FROZEN) != 0) {
            return REMOVE_FROZEN;
        }
        int head = (int) (state & INDEX_MASK);
        int tail = (int) ((state >> TAIL_SHIFT) & INDEX_MASK);
        if (head == tail) {
            return null;
        }
        int slot = head & (capacity - 1);
        Object element = array[slot];
        array[slot] = null;
        head = (int) ((head + 1) & INDEX_MASK);
        _state = (state & ~INDEX_MASK) | head;
        return element;
    }

    /** True once closed; false when frozen, so the caller closes next() instead. */
    public synchronized boolean close() {
        long state = _state;
        if ((state & CLOSED) != 0) {
            return true;
        }
        if ((state & FROZEN) != 0) {
            return false;
        }
        _state = state | CLOSED;
        return true;
    }

    /** Freezes this segment and returns the one that holds its remaining elements. */
    public synchronized QueueCore next() {
        long state = _state | FROZEN;
        _state = state;
        if (next == null) {
            QueueCore larger = new QueueCore(capacity * 2, singleConsumer);
            int head = (int) (state & INDEX_MASK);
            int tail = (int) ((state >> TAIL_SHIFT) & INDEX_MASK);
            for (int i = head; i != tail; i = (int) ((i + 1) & INDEX_MASK)) {
                larger.addLast(array[i & (capacity - 1)]);
            }
            if ((state & CLOSED) != 0) {
                larger._state |= CLOSED;
            }
            next = larger;
        }
        return next;
    }
}
