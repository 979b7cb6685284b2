/*
 * Ties an observer's active state to a lifecycle. The observer counts as active only while the
 * lifecycle is STARTED or later, and it unregisters itself once the lifecycle is DESTROYED. The
 * lifecycle calls onStateChanged, which either removes this wrapper's registry entry or feeds e()
 * into b() until the state settles.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class OwnerBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
    public final ObserverRegistry registry;
    public final IntentUtil lifecycleOwner;

    public OwnerBoundObserver(ObserverRegistry registry,
                              IntentUtil lifecycleOwner,
                              Scheduler observer) {
        super(registry, observer);
        this.registry = registry;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle lifecycle = this.lifecycleOwner.getLifecycle();
        Lifecycle.State currentState = lifecycle.getCurrentState();
        if (currentState == Lifecycle.State.DESTROYED) {
            // The main-thread assertion runs before the map is touched, and the entry is looked up
            // by this wrapper's c field.
            ObserverRegistry.assertMainThread("removeObserver");
            ObserverWrapper removed = (ObserverWrapper) this.registry.observers.remove(this.c);
            if (removed != null) {
                // If the removed entry is an OwnerBoundObserver, c() detaches it from its
                // lifecycle, so no further state callbacks reach it.
                removed.c();
                removed.b(false);
                return;
            }
        } else {
            // update the active state until the lifecycle state stops changing
            Lifecycle.State nextState;
            // previousState starts as null, so the body runs at least once.
            for (Lifecycle.State previousState = null; previousState != currentState; previousState = currentState, currentState = nextState) {
                this.b(this.e());
                nextState = lifecycle.getCurrentState();
            }
        }

    }

    @Override
    public final void c() {
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean d(IntentUtil owner) {
        return this.lifecycleOwner == owner;
    }

    @Override
    public final boolean e() {
        // Enum order makes both STARTED and RESUMED count as active.
        return this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
    }
}
