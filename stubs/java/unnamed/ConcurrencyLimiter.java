// Stand-in for a library's concurrency limiter: the number of permits it was made with.
package unnamed;

public final class ConcurrencyLimiter {
    public final int permits;

    public ConcurrencyLimiter(int permits) {
        this.permits = permits;
    }
}
