// Stand-in for Dagger's lazy provider (DoubleCheck): creates the value once, on the first get.
package unnamed;

public final class CachedProvider implements InstanceProvider {
    private final InstanceProvider provider;
    private Object instance;
    private boolean created;

    public CachedProvider(InstanceProvider provider) {
        this.provider = provider;
    }

    public synchronized Object get() {
        if (!created) {
            instance = provider.create();
            created = true;
        }
        return instance;
    }

    @Override
    public Object create() {
        return get();
    }
}
