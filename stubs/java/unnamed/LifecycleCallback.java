// Stand-in for a library frame callback: the same three calls as the app's FrameListener.
package unnamed;

public interface LifecycleCallback extends FrameListener {
}
