// Stand-in for media3's TrackOutput: receives a track's format and samples.
package unnamed;

public interface fa2 {
    void g(fj0 format);

    void e(int length, wf1 data);

    void a(long timeUs, int flags, int size, int offset, Object cryptoData);
}
