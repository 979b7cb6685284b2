// Stand-in for androidx lifecycle's ViewModelProvider under the app's name: hands on to the real class.
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ModelProvider {
    public final ViewModelProvider provider;
    public final ModelExtras extras;

    public ModelProvider(ModelStore store, ModelFactory factory, ModelExtras extras) {
        this.provider = new ViewModelProvider(store, factory);
        this.extras = extras;
    }

    public ViewModel get(ClassRef modelClass, String key) {
        return provider.get(key, (Class<? extends ViewModel>) modelClass.jClass);
    }
}
