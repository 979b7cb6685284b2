// Stand-in for androidx lifecycle's ViewModelStore (the same store as ModelStore).
package unnamed;

public class ViewModelStoreCompat extends ViewModelStore {
}
