// Stand-in for kotlinx coroutines' thread-context update and restore around a block.
package unnamed;

public final class ThreadContext {
    /** The element installed on this thread by the innermost S call. */
    private static final ThreadLocal<Object> current = new ThreadLocal<>();

    private ThreadContext() {
    }

    /** Installs countOrElement for this thread and returns what was installed before, for P. */
    public static Object S(Object context, Object countOrElement) {
        Object old = current.get();
        current.set(countOrElement);
        return old;
    }

    /** Puts back the value S returned. */
    public static void P(Object context, Object oldState) {
        current.set(oldState);
    }
}
