// Stand-in for media3's ForwardingSeekMap: a seek map that hands every call on to another one.
package unnamed;

public class SegmentSource implements PositionMap {
    public final PositionMap seekMap;

    public SegmentSource(PositionMap seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public boolean isSeekable() {
        return seekMap.isSeekable();
    }

    @Override
    public SeekMapSeekPoints getSeekPoints(long timeUs) {
        return seekMap.getSeekPoints(timeUs);
    }

    @Override
    public long getDurationUs() {
        return seekMap.getDurationUs();
    }
}
