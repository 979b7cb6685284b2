package unnamed;

import android.graphics.Path;

import java.util.HashMap;

/**
 * The note's handwriting font: one path per character, each starting at x = 0, with its width,
 * the largest glyph size, the gap between glyphs and the stroke style they are drawn with.
 */
public class GlyphSet {
    public HashMap<String, Path> pathsByGlyph = new HashMap<>();
    public HashMap<String, Float> widthsByGlyph = new HashMap<>();
    public float maxHeight;
    public float maxWidth;
    public int gap;
    public String strokeColor = "#000000";
    public float strokeWidth;
}
