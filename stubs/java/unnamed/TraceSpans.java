// Stand-in for a library's current-span lookup: the span this thread runs under, null when none.
package unnamed;

public final class TraceSpans {
    private static final ThreadLocal<TraceSpan> CURRENT = new ThreadLocal<>();

    private TraceSpans() {
    }

    public static TraceSpan current() {
        return CURRENT.get();
    }

    /** Makes span the current one and returns the one it replaces. */
    public static TraceSpan enter(TraceSpan span) {
        TraceSpan previous = CURRENT.get();
        CURRENT.set(span);
        return previous;
    }
}
