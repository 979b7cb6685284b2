// Stand-in for kotlinx's CoroutineStackFrame: a frame that names the frame that called it.
package unnamed;

public interface StackFrameLink {
    StackFrameLink getParent();
}
