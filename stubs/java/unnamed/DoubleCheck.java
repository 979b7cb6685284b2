// Stand-in for Dagger's DoubleCheck: a provider that asks its source once and keeps the value.
package unnamed;

public final class DoubleCheck implements DaggerProvider {
    private DaggerProvider source;
    private Object value;
    private boolean done;

    public DoubleCheck(DaggerProvider source) {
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
