// Stand-in for Kotlin's Continuation as Deferred.await takes it: no members are called on it.
package unnamed;

public interface ResumeCallback {
}
