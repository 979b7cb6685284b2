// Stand-in for a media library's frame timer over a timestamp tracker: only the members the app calls.
package unnamed;

public final class FrameTimer {
    public final TimestampTracker tracker;

    public FrameTimer(TimestampTracker tracker) {
        this.tracker = tracker;
    }
}
