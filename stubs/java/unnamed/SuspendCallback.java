// Stand-in for Kotlin's Continuation as Deferred.await takes it: the continuation stand-in ResumeTarget.
package unnamed;

public interface SuspendCallback extends ResumeTarget {
}
