// Stand-in for the script engine's evaluation context: the suspend evaluation a SuspendContinuation resumes.
package unnamed;

public interface ScriptContext {
    Object evaluate(SuspendContinuation continuation);
}
