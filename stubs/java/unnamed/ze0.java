// Stand-in for Kotlin's per-thread Random holder (a ThreadLocal giving each thread its own Random).
package unnamed;

import java.util.Random;

public final class ze0 extends ThreadLocal<Object> {
    public final int kind;

    public ze0(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        return new Random();
    }
}
