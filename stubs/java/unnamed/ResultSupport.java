// Stand-in for kotlinx's resumeCancellableWith: resumes a continuation with a result.
package unnamed;

public final class ResultSupport {
    public static void resumeCancellable(ResumeTarget target, Object result) {
        target.resumeWith(result);
    }
}
