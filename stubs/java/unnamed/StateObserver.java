// Stand-in for androidx lifecycle's LifecycleEventObserver: the one callback it declares.
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface StateObserver {
    void onStateChanged(LifecycleSource source, Lifecycle.Event event);
}
