package unnamed;

/**
 * Kind 3: sends answered function calls back through the chat session's listener, which posts
 * them to the tutor.
 */
public class TypedCallback {
    public final EventDispatcher dispatcher;
    public final int kind;

    public TypedCallback(EventDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    public void onResult(FunctionResult[] results) {
        ChatSession session = (ChatSession) dispatcher.target;
        session.listener.onFunctionResults(session, results);
    }
}
