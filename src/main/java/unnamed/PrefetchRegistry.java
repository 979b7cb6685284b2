package unnamed;

import androidx.recyclerview.widget.RecyclerAccess;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * mask plays two roles. In push it is buffer.length - 1. In addPair and collectPrefetch it is the
 * number of stored pairs. head and tail are passed to collectAdjacentPrefetchPositions.
 */
public final class PrefetchRegistry {
    public int[] buffer;
    public int head;
    public int tail;
    public int mask;

    public PrefetchRegistry(){
        this.mask = 7;
        this.buffer = new int[8];
    }

    /**
     * buffer stays null and mask stays 0. addPair allocates on first use.
     */
    public PrefetchRegistry(int i) {}

    public void push(int value) {
        // Write to tail and advance
        buffer[tail] = value;
        // Wraps by masking, which needs a power-of-two capacity: with capacity 8, tail 7 becomes 8
        // & 7 = 0.
        tail = (tail + 1) & mask;

        // If head == tail, the queue is full: resize
        if (tail == head) {
            int capacity = buffer.length;
            int tailCount = capacity - head;
            int newCapacity = capacity << 1;
            int[] newBuffer = new int[newCapacity];

            // Copy from head to end of old buffer
            System.arraycopy(buffer, head, newBuffer, 0, tailCount);
            // Copy from start to tail of old buffer
            System.arraycopy(buffer, 0, newBuffer, tailCount, head);

            buffer = newBuffer;
            head = 0;
            tail = capacity;   // now tail == old capacity
            mask = newCapacity - 1;
        }
    }

    public void addPair(final int position, final int distance) {
        if (position < 0) {
            TransportBackendFactory.throwIllegalArgument("Layout positions must be non-negative");
            return;
        }
        if (distance < 0) {
            TransportBackendFactory.throwIllegalArgument("Pixel distance must be non-negative");
            return;
        }
        final int count = this.mask;
        // Pair k occupies slots 2k and 2k+1.
        final int index = count * 2;
        final int[] buffer = this.buffer;
        if (buffer == null) {
            // Four slots hold two pairs. -1 marks an unused slot.
            final int[] initial = new int[4];
            Arrays.fill(this.buffer = initial, -1);
        }
        else if (index >= buffer.length) {
            // Doubles the pair capacity. The new slots are 0, not -1.
            final int[] larger = new int[count * 4];
            System.arraycopy(buffer, 0, this.buffer = larger, 0, buffer.length);
        }
        final int[] target = this.buffer;
        target[index] = position;
        target[index + 1] = distance;
        ++this.mask;
    }

    public void collectPrefetch(final RecyclerView recyclerView, final boolean initial) {
        // The pair count and slots are reset before the layout manager adds pairs for this pass.
        this.mask = 0;
        final int[] positions = this.buffer;
        if (positions != null) {
            Arrays.fill(positions, -1);
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (recyclerView.getAdapter() != null && layoutManager != null && layoutManager.isItemPrefetchEnabled()) {
            if (initial) {
                if (!RecyclerAccess.hasPendingUpdates(recyclerView)) {
                    layoutManager.collectInitialPrefetchPositions(recyclerView.getAdapter().getItemCount(), this::addPair);
                }
            }
            else if (!recyclerView.hasPendingAdapterUpdates()) {
                layoutManager.collectAdjacentPrefetchPositions(this.head, this.tail, RecyclerAccess.state(recyclerView), this::addPair);
            }
            final int n = this.mask;
            // The layout manager keeps the largest pair count seen. Only when it grows are the mode
            // and the view cache size updated.
            if (n > RecyclerAccess.prefetchMaxCountObserved(layoutManager)) {
                RecyclerAccess.setPrefetchMaxCountObserved(layoutManager, n);
                RecyclerAccess.setPrefetchMaxObservedInInitialPrefetch(layoutManager, initial);
                RecyclerAccess.updateViewCacheSize(recyclerView);
            }
        }
    }
}
