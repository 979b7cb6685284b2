// Stand-in for androidx loader's LoaderManager view model that keeps loaders across configuration changes.
package unnamed;

public final class LoaderStateModel extends ViewModelBase {
}
