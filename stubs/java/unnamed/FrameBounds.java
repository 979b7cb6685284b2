// Stand-in for media3's FLAC stream metadata as a timestamp seeker reads it: only the members the app calls.
package unnamed;

public class FrameBounds {
    public int minSkip;
    public long endOffset;
}
