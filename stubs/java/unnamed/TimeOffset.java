// Stand-in for media3's start-offset extractor output: the offset added to the positions of its seek map.
package unnamed;

public final class TimeOffset {
    public final long value;

    public TimeOffset(long value) {
        this.value = value;
    }
}
