// Stand-in for media3's SeekPoint (the same point as SeekPoint): a time and its byte position.
package unnamed;

public final class SeekPointPosition {
    public final long a;
    public final long b;

    public SeekPointPosition(long timeUs, long position) {
        this.a = timeUs;
        this.b = position;
    }
}
