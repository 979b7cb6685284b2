// Stand-in for a library's tracing settings: the flags read when a task is wrapped (none set).
package unnamed;

public final class TraceConfig {
    public static int flags;

    private TraceConfig() {
    }
}
