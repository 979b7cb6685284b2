/*
 * Continuation that resumes a suspended ScriptContext.evaluate call. n records the result in
 * input, sets the top bit of resultState, and calls delegate.evaluate again with itself.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuationImpl {
    public ScriptContext callback;
    public Object input;
    public int resultState;

    public final ScriptContext delegate;

    public SuspendContinuation(ScriptContext eval, BaseContinuationImpl completion) {
        super(completion);
        this.delegate = eval;
    }

    @Override
    public final Object n(Object result) {
        this.input = result;
        this.resultState = this.resultState | 0x80000000;
        return this.delegate.evaluate(this);
    }
}
