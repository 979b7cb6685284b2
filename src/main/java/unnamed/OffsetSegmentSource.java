package unnamed;

public final class OffsetSegmentSource extends SegmentSource {
    public final TimeOffset timeOffset;
    public final PositionMap source;

    public OffsetSegmentSource(final TimeOffset timeOffset, final PositionMap baseMap, final PositionMap wrappedSource) {
        super(baseMap);
        this.timeOffset = timeOffset;
        this.source = wrappedSource;
    }

    @Override
    public final dw1 getSeekPoints(final long l) {
        // both seek points keep their first value and have timeOffset.value added to their second,
        // e.g. an offset of 1000 turns 500 into 1500
        final dw1 seekPoints = this.source.getSeekPoints(l);
        final gw1 first = seekPoints.a;
        final long value = this.timeOffset.value;
        return new dw1(new gw1(first.a, first.b + value), new gw1(seekPoints.b.a, seekPoints.b.b + value));
    }
}
