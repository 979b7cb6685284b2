package unnamed;

import java.util.function.Consumer;

/**
 * Hands a task's result to a listener: kind 2 passes the result itself, kind 20 the value given
 * here (the total score row once the scores are saved).
 */
public final class ListenerCallback implements Consumer, ResultCallback {

    private final ResultListener listener;
    private final int kind;
    private final Object value;

    public ListenerCallback(ResultListener listener, int kind) {
        this(listener, kind, null);
    }

    public ListenerCallback(ResultListener listener, int kind, Object value) {
        this.listener = listener;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object result) {
        onResult(result);
    }

    @Override
    public final void onResult(Object result) {
        // A null listener means nobody waits for the result.
        if (this.listener == null) {
            return;
        }
        this.listener.accept(this.kind == 20 ? this.value : result);
    }
}
