// Stand-in for androidx's Lifecycle.Event under a new name: hands on to the real event.
package unnamed;

import androidx.lifecycle.Lifecycle;

public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    public Lifecycle.Event event() {
        return Lifecycle.Event.valueOf(name());
    }
}
