// Stand-in for androidx lifecycle's ViewModelProvider.Factory under the app's name.
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public interface ModelFactory extends ViewModelProvider.Factory {
}
