package unnamed;

import java.util.function.Consumer;

/**
 * Completion of a save whose result nobody reads (kind 2): the result is dropped.
 */
public final class SimpleCallback implements Consumer {

    private final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
    }
}
