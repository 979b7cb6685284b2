// Stand-in for Dagger's DoubleCheck: a provider that asks its source once and keeps the value.
package unnamed;

public final class rm2 implements sm2 {
    private sm2 source;
    private Object value;
    private boolean done;

    public rm2(sm2 source) {
        this.source = source;
    }

    @Override
    public synchronized Object b() {
        if (!done) {
            value = source.b();
            done = true;
            source = null;
        }
        return value;
    }
}
