// Stand-in for androidx lifecycle's ViewModelStoreOwner under an obfuscated name: only the members the app calls.
package unnamed;

public interface qg2 {
    // the view model store
    pg2 g();
}
