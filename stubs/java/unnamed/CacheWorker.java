// Stand-in for Volley's CacheDispatcher: a thread that answers cacheable requests from the cache and sends misses on to the network queue.
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

public final class CacheWorker extends Thread {
    public final PriorityBlockingQueue cacheQueue;
    public final PriorityBlockingQueue networkQueue;
    public final DiskCacheStore cache;
    public final EventDispatcher delivery;
    public volatile boolean quit;

    public CacheWorker(PriorityBlockingQueue cacheQueue, PriorityBlockingQueue networkQueue, DiskCacheStore cache, EventDispatcher delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            EncryptedRequest request;
            try {
                request = (EncryptedRequest) cacheQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            request.addMarker("cache-queue-take");
            if (request.canceled) {
                request.finish("cache-discard-canceled");
                continue;
            }
            String body = cache.get(request.url);
            if (body == null) {
                request.addMarker("cache-miss");
                networkQueue.add(request);
                continue;
            }
            request.addMarker("cache-hit");
            delivery.postResponse(request, new NetworkResponse(body, null), null);
        }
    }
}
