// Stand-in for Kotlin's Continuation as a scoped coroutine resumes it: the continuation stand-in kv.
package unnamed;

public interface ResumeTarget extends KotlinContinuation {
}
