// Stand-in for androidx lifecycle's ViewModelStoreOwner under the app's name: hands on to the real interface.
package unnamed;

public interface ViewModelStoreOwner extends androidx.lifecycle.ViewModelStoreOwner {
}
