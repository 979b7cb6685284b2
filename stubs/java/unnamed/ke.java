// Stand-in for media3's SeekMap.Unseekable: a seek map that only knows the duration.
package unnamed;

public final class ke {
    public final long durationUs;

    public ke(long durationUs) {
        this.durationUs = durationUs;
    }
}
