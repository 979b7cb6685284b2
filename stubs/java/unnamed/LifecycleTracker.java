// Stand-in for androidx's LifecycleRegistry that its owner hands out as its Lifecycle: hands on to the real registry.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleTracker extends LifecycleRegistry {
    public LifecycleTracker(LifecycleOwner owner) {
        super(owner);
    }

    /** Moves the lifecycle on by the event. */
    public void handleEvent(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
