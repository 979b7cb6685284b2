// Stand-in for Kotlin's Continuation as kotlinx's flow slots hand it back on release: the continuation stand-in kv.
package unnamed;

public interface ResumeHandle extends KotlinContinuation {
}
