package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * The handwriting-like font a formula's result is drawn in, made from the note's GlyphSet: per
 * character its advance width and its path segments (GlyphRegistry, starting at x = 0), the size
 * and spacing of the glyphs and their paint.
 */
public final class GlyphFont {
    public final HashMap<String, Float> glyphWidths;
    public final HashMap<String, List> glyphPaths;
    public float fontSize;
    public float letterSpacing;
    public String fillColor;
    public float strokeWidth;

    public GlyphFont(GlyphSet set) {
        glyphWidths = set.widthsByGlyph;
        glyphPaths = GlyphRegistry.glyphs;
        fontSize = set.maxHeight;
        letterSpacing = set.gap;
        fillColor = set.strokeColor;
        strokeWidth = set.strokeWidth;
    }
}
