// Stand-in for Kotlin's Continuation: where a suspended computation resumes.
package unnamed;

public interface KotlinContinuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
