// Stand-in for LiveData's ObserverWrapper: one observer and whether it is active.
package unnamed;

public abstract class ObserverWrapper {
    /** The wrapped observer, the key it is held under. */
    public final Scheduler c;
    public boolean active;

    public ObserverWrapper(ObserverRegistry registry, Scheduler observer) {
        this.c = observer;
    }

    /** activeStateChanged. */
    public void b(boolean newActive) {
        this.active = newActive;
    }

    /** detachObserver. */
    public void c() {
    }

    /** isAttachedTo. */
    public boolean d(IntentUtil owner) {
        return false;
    }

    /** shouldBeActive. */
    public abstract boolean e();
}
