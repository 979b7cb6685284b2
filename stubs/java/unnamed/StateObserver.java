// Stand-in for androidx lifecycle's LifecycleEventObserver: the one callback it declares.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface StateObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
