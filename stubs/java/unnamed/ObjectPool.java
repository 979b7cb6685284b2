// Stand-in for a library's empty factory or pool: kind 11 is a message-info factory that serves no class; kind 3 an empty pool.
package unnamed;

public final class ObjectPool implements EntryFactory {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class messageClass) {
        return false;
    }

    @Override
    public Object messageInfoFor(Class messageClass) {
        throw new IllegalStateException("This should never be called.");
    }
}
