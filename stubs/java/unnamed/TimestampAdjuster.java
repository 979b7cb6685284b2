// Stand-in for media3's TimestampAdjuster: b is the offset, c the last adjusted time; -9223372036854775807 is unset.
package unnamed;

public class TimestampAdjuster {
    public long a;
    public long b = -9223372036854775807L;
    public long c = -9223372036854775807L;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.a = firstSampleTimestampUs;
    }

    /** The first sample time when no sample has been adjusted yet. */
    public synchronized long d() {
        return a == Long.MAX_VALUE || a == 9223372036854775806L ? -9223372036854775807L : a;
    }
}
