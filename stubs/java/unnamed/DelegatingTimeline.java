// Stand-in for media3's ForwardingTimeline: hands each call on to the wrapped timeline.
package unnamed;

public abstract class DelegatingTimeline extends MediaTimeline {
    public final MediaTimeline timeline;

    public DelegatingTimeline(MediaTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }
}
