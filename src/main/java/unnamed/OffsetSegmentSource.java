/*
 * Shifts seek results of a wrapped position map by a time offset: getSeekPoints asks the wrapped
 * source, then adds timeOffset.value to the b value of both returned points and keeps their a
 * values.
 */
package unnamed;

public final class OffsetSegmentSource extends SegmentSource {
    public final TimeOffset timeOffset;
    public final PositionMap source;

    public OffsetSegmentSource(final TimeOffset timeOffset, final PositionMap baseMap, final PositionMap wrappedSource) {
        super(baseMap);
        this.timeOffset = timeOffset;
        this.source = wrappedSource;
    }

    /**
     * Example: offset 1000 and wrapped points (t, 50) and (u, 80) give (t, 1050) and (u, 1080).
     */
    @Override
    public final SeekMapSeekPoints getSeekPoints(final long l) {
        final SeekMapSeekPoints seekPoints = this.source.getSeekPoints(l);
        final SeekPointPosition first = seekPoints.a;
        final long value = this.timeOffset.value;
        return new SeekMapSeekPoints(new SeekPointPosition(first.a, first.b + value), new SeekPointPosition(seekPoints.b.a, seekPoints.b.b + value));
    }
}
