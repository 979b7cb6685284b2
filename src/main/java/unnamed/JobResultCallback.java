/*
 * Passes a background job's result, cast to a List, to the dispatcher's onResult; a result that is
 * not a List fails the cast.
 */
package unnamed;

import java.util.List;
import java.util.function.Consumer;

/**
 * Hands a background job's result to its dispatcher.
 */
public class JobResultCallback implements Consumer {
    public final ResultDispatcher dispatcher;
    public final int kind;

    public JobResultCallback(ResultDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        dispatcher.onResult((List) result);
    }
}
