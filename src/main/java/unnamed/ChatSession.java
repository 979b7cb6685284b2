package unnamed;

import java.util.ArrayList;

/**
 * An AI tutor conversation: the messages so far, the request waiting for its answer, how many
 * function-call rounds have run in a row, and where replies and errors go.
 */
public class ChatSession {

    /** Told of a failed request and of function results to send back. */
    public interface Listener {
        void onError(String message, Object request);

        void onFunctionResults(ChatSession session, FunctionResult[] results);
    }

    /** Shows a message; final replies close the request they answer. */
    public interface MessageView {
        void show(ChatMessage message, boolean done, Object request);

        void setLoading(boolean loading);
    }

    public final PayloadBuilder settings;
    public final Listener listener;
    public final MessageView messageView;
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    public Object pendingRequest;
    public int messageCount = 0;
    public int functionCallRounds = 0;
    public boolean tokensUpdated = false;
    public boolean loading = false;

    public ChatSession(PayloadBuilder settings, Listener listener, MessageView messageView) {
        this.settings = settings;
        this.listener = listener;
        this.messageView = messageView;
    }

    public final void stopLoading() {
        loading = false;
        messageView.setLoading(false);
    }
}
