// Stand-in for media3's video frame release control: the first-frame state, the release decision and the last release time.
package unnamed;

public abstract class VideoFrameReleaseControl {
    // First-frame state: 3 once a frame has been released.
    public int e;
    // The clock the release times are read from.
    public Object l;
    // Elapsed realtime of the last release, in microseconds.
    public long g;

    // Decides what happens to the frame at presentationTimeUs: 0 or 1 release, 2 or 3 drop, 4 ignore, 5 try again later.
    public abstract int a(long presentationTimeUs, long positionUs, long elapsedRealtimeUs, long outputStreamStartPositionUs, boolean isDecodeOnlyFrame, boolean isLastFrame, FrameReleaseInfo frameReleaseInfo);

    // Lowers the first-frame state to firstFrameState when it is higher.
    public void e(int firstFrameState) {
        this.e = Math.min(this.e, firstFrameState);
    }
}
