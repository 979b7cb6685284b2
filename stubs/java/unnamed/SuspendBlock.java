// Stand-in for Kotlin's two-argument function type as the coroutine internals call it: a fold operation or a segment factory.
package unnamed;

public interface SuspendBlock {
    Object invoke(Object p1, Object p2);
}
