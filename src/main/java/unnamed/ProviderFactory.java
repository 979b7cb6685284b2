/*
 * Creates a LoaderStateModel for any nonzero kind, or a FragmentStateModel built with true for
 * kind 0, whatever class is requested.
 */
package unnamed;

public final class ProviderFactory implements ViewModelFactory {
    public final int kind;

    public ProviderFactory(int kind){
        this.kind = kind;
    }

    @Override
    public final ViewModelBase create(Class modelClass) {
        return this.kind != 0 ? new LoaderStateModel() : new FragmentStateModel(true);
    }
}
