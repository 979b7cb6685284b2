// Stand-in for Guava AbstractFuture's listener node: only its type is used, by the compare-and-set helper.
package unnamed;

public final class Task {
}
