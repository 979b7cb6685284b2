// Stand-in for androidx lifecycle's HasDefaultViewModelProviderFactory: only the members the app calls.
package unnamed;

public interface HasDefaultViewModelProviderFactory {
    // the default creation extras
    CreationExtrasMap d();
}
