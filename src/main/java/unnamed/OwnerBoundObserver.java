package unnamed;

/**
 * Observer tied to one owner's lifecycle. It is active only at STARTED or later and removes itself
 * once the owner is DESTROYED.
 */
public final class OwnerBoundObserver extends xy0 implements ex0 {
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
    public final void a(hx0 source, LifecycleEventType event) {
        jx0 lifecycle = this.lifecycleOwner.registry;
        LifecycleState currentState = lifecycle.c;
        if (currentState == LifecycleState.DESTROYED) {
            ObserverRegistry.assertMainThread("removeObserver");
            // Removed by key this.c. If no entry exists, nothing else happens.
            xy0 removed = (xy0) this.registry.observers.remove(this.c);
            if (removed != null) {
                removed.c();
                removed.b(false);
                return;
            }
        } else {
            // update the active state until the lifecycle state stops changing
            LifecycleState nextState;
            // Loops because b() can move the lifecycle; it stops once a pass leaves the state
            // unchanged.
            for (LifecycleState previousState = null; previousState != currentState; previousState = currentState, currentState = nextState) {
                this.b(this.e());
                nextState = lifecycle.c;
            }
        }

    }

    @Override
    public final void c() {
        this.lifecycleOwner.registry.f(this);
    }

    @Override
    public final boolean d(IntentUtil owner) {
        return this.lifecycleOwner == owner;
    }

    @Override
    public final boolean e() {
        // True for STARTED and every later state in enum order.
        return this.lifecycleOwner.registry.c.compareTo(LifecycleState.STARTED) >= 0;
    }
}
