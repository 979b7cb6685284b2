// Stand-in for androidx lifecycle's LifecycleOwner under a new name: hands on to the real interface.
package unnamed;

public interface LifecycleSource extends androidx.lifecycle.LifecycleOwner {
}
