package unnamed;

import java.util.List;
import java.util.function.Consumer;

/**
 * Hands a finished load's result to its callback on the main thread.
 */
public class ResultForwarder implements Consumer {
    public final ScoreLoadCallback listener;
    public final int kind;

    public ResultForwarder(ScoreLoadCallback listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        listener.onLoaded((List) result);
    }
}
