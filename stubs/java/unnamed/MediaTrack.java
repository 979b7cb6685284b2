// Stand-in for media3's mp4 Track: the track's format.
package unnamed;

public class MediaTrack {
    public final TrackFormat format;

    public MediaTrack(TrackFormat format) {
        this.format = format;
    }
}
