// Stand-in for Kotlin's base continuation of a suspend function's state machine: keeps the caller's continuation.
package unnamed;

public abstract class BaseContinuationImpl {
    public final BaseContinuationImpl completion;

    public BaseContinuationImpl(BaseContinuationImpl completion) {
        this.completion = completion;
    }

    // Resumes the state machine with the result of the step it waited on.
    public abstract Object n(Object result);
}
