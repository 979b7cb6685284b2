// Stand-in for Kotlin's CoroutineContext.Element: a context of one element, found under its key.
package unnamed;

public interface ContextElement extends CoroutineContextHolder {
    ContextKey getKey();

    CoroutineContextHolder get(ContextKey key);

    CoroutineContextHolder plus(CoroutineContextHolder context);

    ContextElement minusKey(ContextKey key);
}
