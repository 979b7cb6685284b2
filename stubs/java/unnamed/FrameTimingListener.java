// Stand-in for media3's video frame timing listener: told how early each frame is.
package unnamed;

public interface FrameTimingListener {
    void a(long presentationTimeUs, long earlyUs);
}
