// Stand-in for androidx lifecycle's ViewModelStoreOwner: only the members the app calls.
package unnamed;

public interface ViewModelStoreOwnerCompat {
    // the view model store
    OwnerViewModelStore g();
}
