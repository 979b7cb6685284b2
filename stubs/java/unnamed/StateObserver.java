// Stand-in for androidx lifecycle's LifecycleEventObserver: the one callback it declares.
package unnamed;

public interface StateObserver {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
