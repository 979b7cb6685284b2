package unnamed;

/**
 * One data-sync session with the server: its id, and how it ended. The listener hears once, when
 * the session finishes, whether it failed and with what message.
 */
public final class SyncSession {
    public final int sessionId;
    public String errorMessage;
    public boolean finished;
    public boolean failed;
    public final Listener listener;

    public SyncSession(int sessionId, Listener listener) {
        this.sessionId = sessionId;
        this.listener = listener;
    }

    public void finish(boolean failed) {
        if (finished) {
            return;
        }
        this.finished = true;
        this.failed = failed;
        if (listener != null) {
            listener.onSessionFinished(this);
        }
    }

    public interface Listener {
        void onSessionFinished(SyncSession session);
    }
}
