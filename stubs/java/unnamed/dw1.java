// Stand-in for media3's SeekMap.SeekPoints under its short name: the two points around a seek time.
package unnamed;

public final class dw1 extends SeekPoints {
    public final gw1 a;
    public final gw1 b;

    public dw1(gw1 first, gw1 second) {
        super(first, second);
        this.a = first;
        this.b = second;
    }
}
