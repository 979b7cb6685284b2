package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/** Work run on the messaging executor. Kind 26 fetches the messaging token into the source. */
public final class DispatchRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final int kind;
    public final TaskSource source;

    public DispatchRunnable(FirebaseMessaging messaging, int kind, TaskSource source) {
        this.messaging = messaging;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(messaging.blockingGetToken());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
