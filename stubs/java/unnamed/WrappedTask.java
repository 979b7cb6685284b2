// Stand-in for a library's traced task wrapper: runs the task under the span captured when it was made.
package unnamed;

public final class WrappedTask implements Runnable {
    public final TaskHandle handle;
    public final TraceSpan span;
    public final Runnable task;
    public final int kind;
    public final boolean flag;

    public WrappedTask(TaskHandle handle, TraceSpan span, Runnable task, int kind, boolean flag) {
        this.handle = handle;
        this.span = span;
        this.task = task;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        TraceSpan previous = TraceSpans.enter(span);
        try {
            task.run();
        } finally {
            TraceSpans.enter(previous);
        }
    }
}
