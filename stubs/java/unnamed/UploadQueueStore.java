// Stand-in for Firebase measurement's upload queue store (not rebuilt): the batches still queued, by id.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class UploadQueueStore {
    public final HashSet<Long> queued = new HashSet<>();
    public final HashMap<Long, Integer> retries = new HashMap<>();

    /** Removes an uploaded batch. */
    public synchronized void v(long batchId) {
        queued.remove(batchId);
    }

    /** Whether more of the app's batches are queued. */
    public synchronized boolean u(String appId) {
        return !queued.isEmpty();
    }

    /** Counts one more failed try of a batch. */
    public synchronized void A(long batchId) {
        Integer count = retries.get(batchId);
        retries.put(batchId, count == null ? 1 : count + 1);
    }
}
