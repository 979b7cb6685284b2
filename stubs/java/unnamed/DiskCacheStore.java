// Stand-in for Volley's DiskBasedCache: response bodies kept by cache key for requests that allow caching.
package unnamed;

import java.util.HashMap;

public final class DiskCacheStore {
    public final PayloadBuilder rootSource;
    private final HashMap<String, String> entries = new HashMap<>();

    public DiskCacheStore(PayloadBuilder rootSource) {
        this.rootSource = rootSource;
    }

    public synchronized String get(String key) {
        return entries.get(key);
    }

    public synchronized void put(String key, String body) {
        entries.put(key, body);
    }
}
