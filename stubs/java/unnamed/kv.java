// Stand-in for Kotlin's Continuation: where a suspended computation resumes.
package unnamed;

public interface kv {
    cw getContext();

    void resumeWith(Object result);
}
