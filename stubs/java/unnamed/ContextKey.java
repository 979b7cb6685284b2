// Stand-in for Kotlin's CoroutineContext.Key: the key a context element is found under.
package unnamed;

public interface ContextKey {
}
