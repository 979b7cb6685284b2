// Stand-in for androidx lifecycle's ViewModelStore under the app's name: hands on to the real class.
package unnamed;

public class ModelStore extends androidx.lifecycle.ViewModelStore {
}
