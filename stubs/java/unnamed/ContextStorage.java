// Stand-in for a tracing library's context storage: capture the thread's state and swap its trace context.
package unnamed;

public final class ContextStorage {
    private static final ThreadLocal<ContextSnapshot> SNAPSHOT = ThreadLocal.withInitial(ContextSnapshot::new);

    public static ContextSnapshot capture() {
        return SNAPSHOT.get();
    }

    /** Installs context and returns the one it replaced. */
    public static TraceContext swap(ContextSnapshot snapshot, TraceContext context) {
        TraceContext previous = snapshot.current;
        snapshot.current = context;
        return previous;
    }
}
