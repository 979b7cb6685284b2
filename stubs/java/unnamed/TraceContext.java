// Stand-in for a tracing library's context: the span of the current thread (none is traced).
package unnamed;

public class TraceContext {
    private static final ThreadLocal<TraceSpan> CURRENT = ThreadLocal.withInitial(TraceSpan::new);

    public static TraceSpan current() {
        return CURRENT.get();
    }
}
