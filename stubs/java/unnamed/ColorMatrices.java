// Stand-in for media3's Log wrapper (only the warning and error the app calls), for kotlinx's Job.invokeOnCompletion as an awaited Deferred calls it, and for its getOrCreateCancellableContinuation (s).
package unnamed;

import android.util.Log;

public final class ColorMatrices {

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void m(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Runs handler when job completes (at once if it has); the handle unregisters it. */
    public static CompletionHandle invokeOnCompletion(AbstractDeferred job, boolean onCancelling, ResumeHandler handler) {
        Object state = job.state;
        if (!(state instanceof IncompleteState)) {
            handler.invoke(state);
            return new CompletionHandle() {
            };
        }
        job.handlers.add(handler);
        return new CompletionHandle() {
            @Override
            public void dispose() {
                job.handlers.remove(handler);
            }
        };
    }

    /** kotlinx's getOrCreateCancellableContinuation: a new cancellable continuation of the delegate. */
    public static CancellableContinuationImpl s(ResumeTarget delegate) {
        return new CancellableContinuationImpl(delegate);
    }
}
