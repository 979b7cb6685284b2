// Stand-in for androidx lifecycle's ViewModelProvider (the same provider as ModelProvider).
package unnamed;

public class ViewModelProviderCompat extends ModelProvider {
    public ViewModelProviderCompat(ModelStore store, ModelFactory factory, ModelExtras extras) {
        super(store, factory, extras);
    }

    public ViewModelProviderCompat(ModelStore store, Object owner, ModelFactory factory) {
        super(store, factory, null);
    }
}
