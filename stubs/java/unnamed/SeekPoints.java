// Stand-in for media3's seek results: SeekMap.SeekPoints (two points) and a timestamp search result (type, timestamp, position).
package unnamed;

public class SeekPoints {
    public final Object first;
    public final Object second;
    public final int type;
    public final long timestampUs;
    public final long position;

    public SeekPoints(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.type = 0;
        this.timestampUs = 0;
        this.position = 0;
    }

    public SeekPoints(long timestampUs, long position, int type) {
        this.first = null;
        this.second = null;
        this.type = type;
        this.timestampUs = timestampUs;
        this.position = position;
    }
}
