// Stand-in for Kotlin's coroutine markers: the value a suspend call returns when it suspends.
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
