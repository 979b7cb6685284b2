// Stand-in for media3's SeekMap.Unseekable: a seek map that only knows the duration.
package unnamed;

public final class UnseekableSeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
