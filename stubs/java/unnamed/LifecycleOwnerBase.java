// Stand-in for androidx's LifecycleOwner whose lifecycle is a LifecycleTracker.
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleOwnerBase extends LifecycleOwner {
    @Override
    LifecycleTracker getLifecycle();
}
