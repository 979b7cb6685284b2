// Stand-in for kotlinx's thread state: the slots a context installed on a thread and the values they replaced.
package unnamed;

public final class ContextStack {
    public final CoroutineContextHolder context;
    public final ContextSlot[] slots;
    public final Object[] values;
    private int count;

    public ContextStack(int size, CoroutineContextHolder context) {
        this.context = context;
        this.slots = new ContextSlot[size];
        this.values = new Object[size];
    }

    /** Keeps slot with the value it replaced, for AppUtils2.restoreThreadContext. */
    public void add(ContextSlot slot, Object previous) {
        slots[count] = slot;
        values[count] = previous;
        count++;
    }
}
