// Stand-in for kotlinx's AbstractCoroutine: a coroutine in a context whose result is handed to its completion hooks.
package unnamed;

public abstract class BaseCoroutine implements ResumeTarget {
    public final CoroutineContextHolder context;
    public final boolean active;

    public BaseCoroutine(CoroutineContextHolder context, boolean active) {
        this.context = context;
        this.active = active;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** A failed result (its Throwable) goes to setException, any other to setValue. */
    @Override
    public void resumeWith(Object result) {
        if (result instanceof Throwable) {
            setException(result);
        } else {
            setValue(result);
        }
    }

    /** Whether the coroutine runs in its caller's scope. */
    public boolean isImmediate() {
        return false;
    }

    /** Completion hooks; the plain coroutine does nothing more. */
    public void setValue(Object state) {
    }

    public void setException(Object state) {
    }
}
