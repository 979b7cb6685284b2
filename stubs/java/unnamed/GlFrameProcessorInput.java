// Stand-in for media3's GL frame processor input: renders or drops the frames queued to it.
package unnamed;

public interface GlFrameProcessorInput {
    void Q0(GlShaderProgram shaderProgram, int inputIndex, long releaseTimeNs);

    void V0(int pendingFrames, int droppedFrames);
}
