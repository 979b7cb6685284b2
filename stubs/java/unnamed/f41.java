// Stand-in for a media library's frame timer over a timestamp tracker: only the members the app calls.
package unnamed;

public final class f41 {
    public final TimestampTracker tracker;

    public f41(TimestampTracker tracker) {
        this.tracker = tracker;
    }
}
