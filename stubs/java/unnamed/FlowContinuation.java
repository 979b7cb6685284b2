// Stand-in for Kotlin's Continuation: only the type the app names.
package unnamed;

public interface FlowContinuation {
}
