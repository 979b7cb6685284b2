// Stand-in for Volley's RequestQueue: the queues, workers and bookkeeping the app sets up itself.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class RequestPipeline {
    public Object sequenceGenerator;
    public Object currentRequests;
    public Object cacheQueue;
    public Object networkQueue;
    public Object eventListeners;
    public Object finishedListeners;
    public Object cache;
    public Object network;
    public Object dispatchers;
    public Object delivery;
    public Object cacheDispatcher;

    /** Tells the event listeners that a request was queued. */
    public void onRequestQueued() {
        synchronized (eventListeners) {
            for (Object listener : new ArrayList((ArrayList) eventListeners)) {
                ((Runnable) listener).run();
            }
        }
    }

    /** Removes a finished request and tells the finished listeners. */
    public void finish(EncryptedRequest request) {
        synchronized (currentRequests) {
            ((HashSet) currentRequests).remove(request);
        }
        synchronized (finishedListeners) {
            for (Object listener : new ArrayList((ArrayList) finishedListeners)) {
                ((Runnable) listener).run();
            }
        }
    }

    /** Cancels every queued request with this tag. */
    public void cancelAll(Object tag) {
        synchronized (currentRequests) {
            for (Object request : (HashSet) currentRequests) {
                if (tag.equals(((EncryptedRequest) request).tag)) {
                    ((EncryptedRequest) request).canceled = true;
                }
            }
        }
    }
}
