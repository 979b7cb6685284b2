// Stand-in for media3's SeekMap.SeekPoints: the two points around a seek time.
package unnamed;

public final class SeekMapSeekPoints extends SeekPoints {
    public final SeekPointPosition a;
    public final SeekPointPosition b;

    public SeekMapSeekPoints(SeekPointPosition first, SeekPointPosition second) {
        super(first, second);
        this.a = first;
        this.b = second;
    }
}
