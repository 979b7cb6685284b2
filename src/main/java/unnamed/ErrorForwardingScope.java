package unnamed;

public final class ErrorForwardingScope extends pv1 {
  @Override // unnamed.pv1
  public final boolean s(Throwable error) {
    return o(error);
  }

  public ErrorForwardingScope(kv continuation, cw coroutineContext) {
    super(continuation, coroutineContext);
  }
}
