/*
 * Holds three untyped fields whose meaning depends on the constructor. The Looper constructor
 * stores a TaggedHolder around the application context and two factory-made handlers, while the
 * other stores context, string and config plus two booleans. scheduleRefresh casts both handler
 * fields to DispatchQueue, so it works only on instances from the first constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedDispatcher {
    public final Object appContext;
    public final Object backgroundHandler;
    public final Object mainHandler;
    public boolean primaryFlag;
    public boolean secondaryFlag;

    public DelayedDispatcher(Context context, Looper looper, HandlerFactory handlerFactory) {
        this.appContext = new TaggedHolder(context.getApplicationContext(), 21);
        this.backgroundHandler = handlerFactory.createHandler(looper, null);
        this.mainHandler = handlerFactory.createHandler(Looper.getMainLooper(), null);
    }

    /**
     * Unless both flags are true, a 1000 ms timeout goes to the main-looper handler and an update
     * to the background one, and both share one AtomicBoolean that starts true; with both true,
     * only RefreshTask is posted.
     */
    public void scheduleRefresh(final boolean z, boolean z2) {
        if (!z || !z2) {
            final AtomicBoolean atomicBoolean = new AtomicBoolean(true);
            ((DispatchQueue) this.mainHandler).handler.postDelayed(new TimeoutTask(this, 1, atomicBoolean), 1000L);
            ((DispatchQueue) this.backgroundHandler).post(new UpdateRunnable(this, atomicBoolean, z, z2));
            return;
        }

        ((DispatchQueue) this.backgroundHandler).post(new RefreshTask(this, z, z2));
    }

    public DelayedDispatcher(Context context, String str, Config config, boolean z, boolean z2) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (config == null) {
            throw new NullPointerException();
        }
        this.appContext = context;
        this.backgroundHandler = str;
        this.mainHandler = config;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
    }
}
