/*
 * A ScopeCoroutine whose s hook hands each error to o and returns o's result.
 */
package unnamed;

public final class ErrorForwardingScope extends ScopeCoroutine {
  @Override // unnamed.ScopeCoroutine
  public final boolean s(Throwable error) {
    return o(error);
  }

  public ErrorForwardingScope(KotlinContinuation continuation, CoroutineContext coroutineContext) {
    super(continuation, coroutineContext);
  }
}
