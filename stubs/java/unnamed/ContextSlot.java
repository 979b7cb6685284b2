// Stand-in for kotlinx's thread-local context element: the value it puts into its ThreadLocal while a coroutine runs.
package unnamed;

public class ContextSlot {
    public final Object value;
    public final ThreadLocal threadLocal;

    public ContextSlot(Object value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
    }
}
