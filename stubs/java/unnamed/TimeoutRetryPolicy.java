// Stand-in for Volley's DefaultRetryPolicy: the socket timeout and how many times a request is retried.
package unnamed;

public final class TimeoutRetryPolicy {
    public final int timeoutMs;
    public final int maxRetries;
    public int retryCount;

    public TimeoutRetryPolicy(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }

    /** Counts one retry; false once the retries are used up. */
    public boolean retry() {
        retryCount++;
        return retryCount <= maxRetries;
    }
}
