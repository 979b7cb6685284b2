package unnamed;

/**
 * Told a server reply. One method under several names: each implementer writes one of them, and
 * a call under any name reaches it, passing along the names in the order below.
 */
public interface ResponseSource {
    default void onResponse(TextShareHelper response) {
        onFeedbackRequested(response);
    }

    default void onFeedbackRequested(TextShareHelper response) {
        onChatResponse(response);
    }

    default void onChatResponse(TextShareHelper response) {
        onMessage(response);
    }

    default void onMessage(TextShareHelper response) {
        onDataLoaded(response);
    }

    default void onDataLoaded(TextShareHelper response) {
        onConnectionResult(response);
    }

    default void onConnectionResult(TextShareHelper response) {
        onAcknowledgeResult(response);
    }

    default void onAcknowledgeResult(TextShareHelper response) {
        throw new UnsupportedOperationException(getClass().getName() + " handles no server reply");
    }
}
