package unnamed;

import android.os.Handler;

import java.util.function.Supplier;

/**
 * The background half of a frame. Kind 5 runs a hub's frame: the listener's onFrameError is the
 * background body and its onFrameEnd is posted to the handler's (main) thread afterwards. Kind 7
 * builds a started challenge round's exam from the round's question ids (ResultSupplier kind 7).
 */
public final class BackgroundTask implements Runnable, Supplier {
    public final Object owner;
    public final int kind;
    public final Handler handler;
    public final boolean cancelled;

    public BackgroundTask(Object owner, int kind, Handler handler, boolean cancelled) {
        this.owner = owner;
        this.kind = kind;
        this.handler = handler;
        this.cancelled = cancelled;
    }

    public BackgroundTask(Object owner, int kind) {
        this(owner, kind, null, false);
    }

    @Override
    public void run() {
        final FrameListener listener = (FrameListener) ((ListenerHub) owner).target;
        if (!cancelled) {
            listener.onFrameError();
        }
        handler.post(listener::onFrameEnd);
    }

    @Override
    public Object get() {
        // kind 7: the started round's exam, which the completion task hands to the round screen
        return new ResultSupplier(owner, 7).get();
    }
}
