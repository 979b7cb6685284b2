package unnamed;

/**
 * Hands the server's text answer of a request to its ResponseHandler.
 */
public final class SuccessListener {
    public final ResponseHandler handler;

    public SuccessListener(ResponseHandler handler) {
        this.handler = handler;
    }

    public void onResponse(String response) {
        handler.onResponse(response);
    }
}
