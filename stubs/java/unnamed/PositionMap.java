// Stand-in for media3's SeekMap (the same map as SeekMapping) whose seek points come as a dw1.
package unnamed;

public interface PositionMap extends SeekMapping {
    @Override
    dw1 getSeekPoints(long timeUs);
}
