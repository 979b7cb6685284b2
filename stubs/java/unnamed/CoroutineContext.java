// Stand-in for Kotlin's CoroutineContext: the context a coroutine runs in (no members are called on it).
package unnamed;

public interface CoroutineContext {
}
