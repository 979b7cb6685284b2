// Stand-in for androidx lifecycle's ViewModelStore (the same store as ViewModelStoreCompat).
package unnamed;

public class OwnerViewModelStore extends ViewModelStoreCompat {
}
