/*
 * Contract for three frame notifications: a frame starting, ending or failing.
 */
package unnamed;

public interface FrameListener {
    void onFrameStart();
    void onFrameEnd();
    void onFrameError();
}
