package unnamed;

import java.util.function.Consumer;

/**
 * The completion of a background job whose result nobody waits for (kind 5: removing the
 * classroom's temporary file); also the completion a network response is delivered with.
 */
public class CompletionCallback implements Consumer {
    public final int kind;

    public CompletionCallback(int kind) {
        this.kind = kind;
    }

    /** Nothing waits for the result. */
    @Override
    public void accept(Object result) {
    }
}
