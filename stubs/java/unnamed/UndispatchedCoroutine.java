// Stand-in for kotlinx's undispatched scope coroutine: resumes its continuation directly in the given context.
package unnamed;

public class UndispatchedCoroutine implements KotlinContinuation {
    public final KotlinContinuation continuation;
    public final CoroutineContext context;

    public UndispatchedCoroutine(KotlinContinuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
