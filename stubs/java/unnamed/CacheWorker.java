// Stand-in for Volley's CacheDispatcher: a thread that answers cacheable requests from the cache and sends misses on to the network queue.
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

public final class CacheWorker extends QueueWorker {
    public final PriorityBlockingQueue cacheQueue;
    public final PriorityBlockingQueue networkQueue;
    public final DiskCacheStore cache;
    public final EventDispatcher delivery;

    public CacheWorker(PriorityBlockingQueue cacheQueue, PriorityBlockingQueue networkQueue, DiskCacheStore cache, EventDispatcher delivery) {
        super(cacheQueue);
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    void process(EncryptedRequest request) {
        request.addMarker("cache-queue-take");
        if (request.canceled) {
            request.finish("cache-discard-canceled");
            return;
        }
        // Volley also treats an expired entry as a miss and refreshes a soft-expired one, but this
        // stub delivers any stored body.
        String body = cache.get(request.url);
        if (body == null) {
            request.addMarker("cache-miss");
            networkQueue.add(request);
            return;
        }
        request.addMarker("cache-hit");
        delivery.postResponse(request, new NetworkResponse(body, null), null);
    }
}
