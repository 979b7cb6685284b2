package unnamed;

import java.util.HashMap;

/**
 * A POST of an encrypted text body to the app's server. A url without a scheme is a path under
 * AppConfig.appHost. The server's text answer goes to the success listener and a failure to the
 * error listener, both on the main thread.
 */
public class EncryptedRequest extends NetworkRequest implements Comparable<EncryptedRequest> {
    public final String url;
    /** Both listeners are dropped, each under its lock, when the request's screen goes away. */
    public SuccessListener listener;
    public final Object listenerLock = new Object();
    /** Type 16: the error listener around the ResponseHandler kept in its target. */
    public EventDispatcher errorListener;
    public final String body;
    public final HashMap<String, String> headers;
    public TimeoutRetryPolicy retryPolicy;
    public Object tag;
    public RequestPipeline requestQueue;
    public int sequence;
    /** A posted, encrypted body is never answered from the cache. */
    public boolean shouldCache = false;
    public volatile boolean canceled;

    public EncryptedRequest(String url, SuccessListener successListener, EventDispatcher errorListener, String body, HashMap<String, String> headers) {
        this.url = url.contains("://") ? url : AppConfig.appHost.concat(url);
        this.listener = successListener;
        this.errorListener = errorListener;
        this.body = body;
        this.headers = headers;
    }

    public void deliverResponse(String response) {
        SuccessListener successListener;
        synchronized (listenerLock) {
            successListener = this.listener;
        }
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }

    public void deliverError(Exception error) {
        EventDispatcher onError;
        synchronized (lock) {
            onError = this.errorListener;
        }
        if (onError != null) {
            ((ResponseHandler) onError.target).onErrorResponse(error);
        }
    }

    /** Leaves the queue once delivered or dropped. */
    public void finish(String marker) {
        addMarker(marker);
        if (requestQueue != null) {
            requestQueue.finish(this);
        }
    }

    /** Earlier requests are served first. */
    @Override
    public int compareTo(EncryptedRequest other) {
        return Integer.compare(sequence, other.sequence);
    }
}
