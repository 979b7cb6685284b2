package unnamed;

/**
 * Hands the answered function calls to their callback on the main thread.
 */
public class FunctionResultDelivery implements Runnable {
    public final TypedCallback callback;
    public final int kind;
    public final FunctionResult[] results;

    public FunctionResultDelivery(TypedCallback callback, int kind, FunctionResult[] results) {
        this.callback = callback;
        this.kind = kind;
        this.results = results;
    }

    @Override
    public void run() {
        callback.onResult(results);
    }
}
