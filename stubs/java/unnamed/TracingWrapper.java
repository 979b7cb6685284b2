// Stand-in for a tracing library's wrappers: nothing is traced, so callables pass through.
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;

public final class TracingWrapper {
    public static int mode = 0;

    public static AsyncCallable wrap(AsyncCallable callable) {
        return callable;
    }
}
