/*
 * Hands each accepted result to the ResultCallback given at construction, and drops the result
 * without a call when that callback is null.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Passes a task's result on to a ResultCallback (kind 15).
 */
public final class WrappedCallback implements Consumer {

    private final ResultCallback callback;
    private final int kind;

    public WrappedCallback(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        if (this.callback != null) {
            this.callback.onResult(result);
        }
    }
}
