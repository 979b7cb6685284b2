/*
 * Resolves a flag value in this order: a non-null argument, the default when CoreUtil.context is
 * null, then the cached value on the main thread. On a worker thread it instead refreshes the
 * cache of every registered flag and then reads this flag's own provider fresh. CACHE_LOCK is
 * shared by all instances and guards both the main-thread cache read and the refresh writes.
 */
package unnamed;

import java.util.List;

public final class ConfigFlag {
    public static final Object CACHE_LOCK = new Object();

    public final Object defaultValue;

    public volatile Object cachedValue;

    public final ValueProvider fallbackProvider;
    public final String flagName;
    public final Object lock;

    public ConfigFlag(String str, Object obj, ValueProvider valueProvider) {
        this.lock = new Object();
        this.cachedValue = null;
        this.flagName = str;
        this.defaultValue = obj;
        this.fallbackProvider = valueProvider;
    }

    public final Object resolve(Object obj) {
        synchronized (this.lock) {
        }
        if (obj != null) {
            return obj;
        }
        if (CoreUtil.context == null) {
            return this.defaultValue;
        }
        Object obj4 = CACHE_LOCK;
        synchronized (obj4) {
            // The main thread never calls providers; a null cache yields defaultValue.
            if (ThreadUtil.isMainThread()) {
                Object obj5 = this.cachedValue;
                return obj5 == null ? this.defaultValue : obj5;
            }
        }
        try {
            for (ConfigFlag flag : (List<ConfigFlag>) FlagRegistry.flags) {
                if (ThreadUtil.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object obj2Result = null;
                try {
                    ValueProvider valueProvider2 = flag.fallbackProvider;

                    // An IllegalStateException from one provider caches null for that flag; a
                    // SecurityException ends the whole refresh loop early.
                    obj2Result = valueProvider2 != null ? valueProvider2.get() : null;

                } catch (IllegalStateException ignored) {
                }
                synchronized (CACHE_LOCK) {
                    flag.cachedValue = obj2Result;
                }
            }
        } catch (SecurityException ignored) {
        }

        // The provider is called again rather than read from the refreshed cache; either exception
        // falls back to defaultValue.
        ValueProvider valueProvider3 = this.fallbackProvider;
        if (valueProvider3 != null) {
            try {
                return valueProvider3.get();
            } catch (SecurityException ignored) {
            } catch (IllegalStateException ignored) {
            }
        }
        return this.defaultValue;
    }
}
