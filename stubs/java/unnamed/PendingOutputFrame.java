// Stand-in for media3's pending output frame: the shader program a, its texture index b and the frame processor c.
package unnamed;

public final class PendingOutputFrame {
    public GlShaderProgram a;
    public int b;
    public GlFrameProcessorInput c;
}
