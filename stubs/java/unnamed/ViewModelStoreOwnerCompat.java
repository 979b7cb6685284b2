// Stand-in for androidx lifecycle's ViewModelStoreOwner under an obfuscated name: only the members the app calls.
package unnamed;

public interface ViewModelStoreOwnerCompat {
    // the view model store
    OwnerViewModelStore g();
}
