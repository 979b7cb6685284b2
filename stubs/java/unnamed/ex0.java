// Stand-in for androidx's LifecycleEventObserver under an obfuscated name: the real callback hands on to a.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public interface ex0 extends LifecycleEventObserver {
    /** onStateChanged. */
    void a(LifecycleOwner source, ax0 event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        a(source, ax0.valueOf(event.name()));
    }
}
