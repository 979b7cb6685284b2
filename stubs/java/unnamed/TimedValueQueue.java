// Stand-in for media3's timed value queue: values by timestamp, read at or before a time.
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public final class TimedValueQueue {
    public final TreeMap<Long, Object> values = new TreeMap<>();

    public TimedValueQueue(int initialCapacity, boolean unused) {
    }

    // Returns the latest value at or before timestamp and drops it with every older one; null if none.
    public Object m(long timestamp) {
        Map.Entry<Long, Object> floor = values.floorEntry(timestamp);
        if (floor == null) {
            return null;
        }
        values.headMap(floor.getKey(), true).clear();
        return floor.getValue();
    }
}
