/*
 * Waits for a deferred result. If the shared state is already complete, it returns the unboxed
 * value or throws the stored failure cause. Otherwise it retries while compareState reports a
 * negative result, then suspends on a cancellable continuation that resumes when this deferred
 * completes.
 */
package unnamed;

public final class DeferredAwaiter extends AbstractDeferred {
  public final Object await(SuspendCallback callback) {
    try {
      Object state;
      Object result;
      do {
        state = AbstractDeferred.stateUpdater.get(this);
        if (!(state instanceof IncompleteState)) {
          if (state instanceof FailedState)
            throw ((FailedState) state).cause; 
          result = StateBoxing.unbox(state);
          return result;
        } 
      } while (compareState(state) < 0);
      ResumableContinuation continuation = new DeferredContinuation(CoroutineStarter.intercepted(callback), this);
      continuation.initCancellability();
      CompletionHandle handle = ColorMatrices.invokeOnCompletion(this, true, new ResumeHandler(continuation, 3));
      continuation.invokeOnCancellation(new CancelDisposer(handle));
      result = continuation.getResult();
      return result;
    } catch (Throwable thrown) {
      // Checked throwables, including a stored failure cause, leave unwrapped because sneakyThrow
      // rethrows them unchanged.
      throw sneakyThrow(thrown);
    }
  }

  public DeferredAwaiter(boolean active) {
    super(active);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
