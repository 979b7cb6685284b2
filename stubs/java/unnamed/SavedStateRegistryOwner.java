// Stand-in for androidx savedstate's SavedStateRegistryOwner: only the members the app calls.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public interface SavedStateRegistryOwner extends LifecycleOwner {
    // the saved-state registry
    StateRegistry h();

    // the lifecycle registry
    LifecycleRegistry n();

    @Override
    default Lifecycle getLifecycle() {
        return n();
    }
}
