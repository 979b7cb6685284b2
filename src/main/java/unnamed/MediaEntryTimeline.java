package unnamed;

public final class MediaEntryTimeline extends DelegatingTimeline {

    public final MediaEntry window;

    /**
     * Creates a new timeline that forwards to {@code timeline} and sets {@code window} on every returned window.
     *
     * @param timeline The timeline to forward calls to.
     */
    public MediaEntryTimeline(MediaTimeline timeline, MediaEntry window) {
        super(timeline);
        this.window = window;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        PlaybackConfig config = (window.mediaEntry = this.window).playbackConfig;
        return window;
    }
}
