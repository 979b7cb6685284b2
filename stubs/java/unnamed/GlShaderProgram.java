// Stand-in for media3's GlShaderProgram: releases an output frame it no longer needs.
package unnamed;

public interface GlShaderProgram {
    void f(int frameIndex);
}
