/*
 * Coroutine wrapper that finishes by resuming the continuation it was built with. Normal
 * completion goes through the intercepted continuation with cancellable resumption. Exceptional
 * completion resumes the raw target directly. Both unwrap the state with recoverResult first. Its
 * stack-frame parent is the target only when that target is itself a StackFrameLink.
 */
package unnamed;

public class ParentDelegateFuture extends BaseCoroutine implements StackFrameLink {

    public final ResumeTarget target;

    public ParentDelegateFuture(ResumeTarget uCont, CoroutineContextHolder getContext) {
        super(getContext, true);
        this.target= uCont;
    }

    @Override
    public final boolean isImmediate() {
        return true;
    }

    @Override
    public final StackFrameLink getParent() {
        ResumeTarget p = this.target;
        // Any other kind of target ends the frame chain with null.
        return p instanceof StackFrameLink ? (StackFrameLink) p : null;
    }

    @Override
    public void setValue(Object state) {
        ResumeTarget parent = CoroutineStarter.intercepted(target);
        Object unboxedState = LifelineRandom.recoverResult(state);
        ResultSupport.resumeCancellable(parent,unboxedState);
    }

    @Override
    public void setException(Object state) {
        ResumeTarget parent = target;
        Object unboxedState = LifelineRandom.recoverResult(state);
        parent.resumeWith(unboxedState);
    }
}
