// Stand-in for kotlinx's undispatched scope coroutine: resumes its continuation directly in the given context.
package unnamed;

public class h12 implements kv {
    public final kv continuation;
    public final cw context;

    public h12(kv continuation, cw context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public cw getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
