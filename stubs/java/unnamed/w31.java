// Stand-in for media3's pending output frame: the shader program a, its texture index b and the frame processor c.
package unnamed;

public final class w31 {
    public h31 a;
    public int b;
    public a41 c;
}
