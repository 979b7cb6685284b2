// Stand-in for media3's seek-map search interface (a timestamp seeker): only the members the app calls.
package unnamed;

public interface ItemTransformer {
    SeekPoints getSeekPoints(SeekableInput input, long timeUs);
}
