// Stand-in for media3's TrackOutput: receives a track's format and samples.
package unnamed;

public interface TrackOutput {
    void g(Media3Format format);

    void e(int length, ParsableByteArray data);

    void a(long timeUs, int flags, int size, int offset, Object cryptoData);
}
