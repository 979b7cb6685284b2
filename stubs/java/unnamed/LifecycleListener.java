// Stand-in for a library's process lifecycle listener: no members are called.
package unnamed;

public interface LifecycleListener {
}
