// Stand-in for androidx's LifecycleRegistry under an obfuscated name: hands on to the real registry.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public class jx0 {
    public final LifecycleRegistry registry;

    public jx0(kx0 owner) {
        this.registry = new LifecycleRegistry(owner);
    }

    /** Moves the lifecycle on by the event. */
    public void d(Lifecycle.Event event) {
        registry.handleLifecycleEvent(event);
    }

    /** Moves the lifecycle on by the event. */
    public void d(LifecycleEvent event) {
        registry.handleLifecycleEvent(event.event());
    }
}
