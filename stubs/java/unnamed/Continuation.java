// Stand-in for Kotlin's Continuation as the cropper's coroutine lambdas name it: the same type as kv.
package unnamed;

public interface Continuation extends KotlinContinuation {
}
