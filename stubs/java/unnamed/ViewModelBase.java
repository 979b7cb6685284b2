// Stand-in for androidx lifecycle's ViewModel under the app's name: hands on to the real class.
package unnamed;

import androidx.lifecycle.ViewModel;

public abstract class ViewModelBase extends ViewModel {
}
