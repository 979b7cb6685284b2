// Stand-in for media3's Timeline: only the window lookup a forwarding timeline calls.
package unnamed;

public abstract class MediaTimeline {
    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);
}
