// Stand-in for androidx lifecycle's ViewModelProvider (the same provider as ModelProvider).
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelProviderHelper extends ViewModelProviderCompat {
    public ViewModelProviderHelper(ModelStore store, ModelFactory factory, ModelExtras extras) {
        super(store, factory, extras);
    }

    public ViewModel getViewModel(ClassRef modelClass, String key) {
        return get(modelClass, key);
    }
}
