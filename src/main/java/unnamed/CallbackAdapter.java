package unnamed;

import java.util.function.Consumer;

/**
 * Adapts a task's completion to the callback given: a Runnable run when the bookmark insert ends
 * (7), a Consumer given the saved rows' ids (14).
 */
public final class CallbackAdapter implements Consumer {

    private final Object callback;
    private final int kind;

    public CallbackAdapter(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 7:
                ((Runnable) this.callback).run();
                return;
            case 14:
                ((Consumer) this.callback).accept(result);
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
