// Stand-in for media3's frame release info: how early the frame is and when to release it.
package unnamed;

public final class FrameReleaseInfo {
    public long a;
    public long b;
}
