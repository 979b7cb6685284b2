// Stand-in for Volley's NetworkDispatcher: a thread that takes requests off the network queue, performs them and posts the outcome to the delivery.
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

public final class NetworkWorker extends QueueWorker {
    public final PriorityBlockingQueue queue;
    public final HttpNetwork network;
    public final DiskCacheStore cache;
    public final EventDispatcher delivery;

    public NetworkWorker(PriorityBlockingQueue queue, HttpNetwork network, DiskCacheStore cache, EventDispatcher delivery) {
        super(queue);
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    void process(EncryptedRequest request) {
        request.addMarker("network-queue-take");
        if (request.canceled) {
            request.finish("network-discard-cancelled");
            return;
        }
        // Unlike Volley, where the network itself applies the retry policy, this stub retries here
        // on any exception for as long as the policy allows.
        while (true) {
            try {
                String body = network.performRequest(request);
                request.addMarker("network-http-complete");
                if (request.shouldCache) {
                    cache.put(request.url, body);
                }
                delivery.postResponse(request, new NetworkResponse(body, null), null);
                return;
            } catch (Exception e) {
                if (request.retryPolicy != null && request.retryPolicy.retry()) {
                    request.addMarker("retry");
                    continue;
                }
                delivery.postResponse(request, new NetworkResponse(null, e), null);
                return;
            }
        }
    }
}
