// Stand-in for RecyclerView's ViewInfoStore.InfoRecord: flags plus pre/post layout info, pooled.
package unnamed;

import java.util.ArrayDeque;

public final class RecordEntry {
    public static final Pool POOL = new Pool();

    public int flags;
    public ItemBounds preInfo;
    public ItemBounds postInfo;

    public static RecordEntry obtain() {
        RecordEntry entry = POOL.acquire();
        return entry == null ? new RecordEntry() : entry;
    }

    public static final class Pool {
        private final ArrayDeque<RecordEntry> free = new ArrayDeque<>();

        public synchronized RecordEntry acquire() {
            return free.poll();
        }

        /**
         * Unlike RecyclerView, leaves fields set and pools a repeat instead of throwing.
         */
        public synchronized void recycle(RecordEntry entry) {
            if (free.size() < 20) {
                free.push(entry);
            }
        }
    }
}
