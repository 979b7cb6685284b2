package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * The handwriting-like font a formula's result is drawn in: per character its advance width and
 * its path segments (starting at x = 0), the size and spacing of the glyphs and their paint.
 */
public final class GlyphFont {
    public final HashMap<String, Float> glyphWidths = new HashMap<>();
    public final HashMap<String, List> glyphPaths = new HashMap<>();
    public float fontSize;
    public float letterSpacing;
    public String fillColor = "#000000";
    public float strokeWidth;
}
