// Stand-in for Kotlin's SuspendLambda: a coroutine body that, when resumed, runs invokeSuspend and resumes its completion with the outcome.
package unnamed;

public abstract class CoroutineLambda implements Continuation {
    public final int arity;
    public final Continuation completion;

    public CoroutineLambda(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** A fresh copy of this body for one call, resuming completion when done; bodies started another way do not have it. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion == null ? null : completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable e) {
            outcome = e;
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
