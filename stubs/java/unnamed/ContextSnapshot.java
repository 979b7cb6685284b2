// Stand-in for a tracing library's thread snapshot: the thread whose trace context is swapped.
package unnamed;

public final class ContextSnapshot {
    public TraceContext current;
}
