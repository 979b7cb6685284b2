// Stand-in for Dagger's provider-to-lazy adapter: hands on to the provider it wraps.
package unnamed;

public final class ProviderAdapter implements InstanceProvider {
    private final InstanceProvider provider;
    private final int kind;

    public ProviderAdapter(InstanceProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object create() {
        return provider.create();
    }
}
