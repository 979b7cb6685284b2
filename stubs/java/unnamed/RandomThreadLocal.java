// Stand-in for Kotlin's per-thread Random holder (a ThreadLocal giving each thread its own Random).
package unnamed;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal<Object> {
    public final int kind;

    public RandomThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        return new Random();
    }
}
