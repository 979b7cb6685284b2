// Stand-in for media3's SeekMap (the same map as SeekMapping) whose seek points come as a SeekMapSeekPoints.
package unnamed;

public interface PositionMap extends SeekMapping {
    @Override
    SeekMapSeekPoints getSeekPoints(long timeUs);
}
