// Stand-in for media3's Timeline.Window: only the media item field that is set.
package unnamed;

public final class TimelineWindow {
    public MediaEntry mediaEntry;
}
