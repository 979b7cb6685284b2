// Stand-in for media3's ExoTrackSelection: no member of it is called.
package unnamed;

public interface TrackSelection {
}
