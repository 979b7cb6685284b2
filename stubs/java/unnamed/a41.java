// Stand-in for media3's GL frame processor input: renders or drops the frames queued to it.
package unnamed;

public interface a41 {
    void Q0(h31 shaderProgram, int inputIndex, long releaseTimeNs);

    void V0(int pendingFrames, int droppedFrames);
}
