package unnamed;

import java.util.function.Consumer;

/**
 * Hands the answered function calls to their callback on the main thread.
 */
public class FunctionResultDelivery implements Consumer {
    public final TypedCallback callback;
    public final int kind;
    public final FunctionResult[] results;

    public FunctionResultDelivery(TypedCallback callback, int kind, FunctionResult[] results) {
        this.callback = callback;
        this.kind = kind;
        this.results = results;
    }

    @Override
    public void accept(Object result) {
        callback.onResult(results);
    }
}
