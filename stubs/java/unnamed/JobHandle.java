// Stand-in for kotlinx's Job as a Deferred extends it: no members are called on it.
package unnamed;

public interface JobHandle {
}
