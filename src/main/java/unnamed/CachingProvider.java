/*
 * Memoizes a Mapper so its get() result is computed once and then reused. The UNINITIALIZED
 * sentinel marks a value that is not yet computed. get() reads the volatile instance without a
 * lock, and only synchronizes when it still sees the sentinel, checking again inside the lock.
 * After the first result is stored, the wrapped provider reference is dropped.
 */
package unnamed;

public final class CachingProvider implements Mapper {
    /**
     * A unique object rather than null, so a provider that returns null still counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Mapper provider;

    public CachingProvider(Mapper provider) {
        this.provider = provider;
    }

    /**
     * An existing CachingProvider is returned unchanged, so wrapping twice does not stack two
     * caches.
     */
    public static CachingProvider wrap(Mapper provider) {
        if (provider instanceof CachingProvider) {
            return (CachingProvider) provider;
        }
        return new CachingProvider(provider);
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object object = UNINITIALIZED;
        if (result == object) {
            synchronized (this) {
                Object result2 = this.instance;
                if (result2 == object) {
                    result = this.provider.get();
                    Object currentInstance = this.instance;
                    // synchronized is reentrant, so provider.get() can call back into this get()
                    // on the same thread and store a value first. A different result then throws;
                    // the same result is accepted.
                    if (currentInstance != object && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Later calls never reach the provider, because instance is no longer the
                    // sentinel, so the reference can be released.
                    this.provider = null;
                } else {
                    result = result2;
                }
            }
        }
        return result;
    }
}
