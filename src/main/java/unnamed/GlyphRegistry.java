package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Glyph path segments of the note's handwriting font by character (each starting at x = 0), shared
 * across note screens; the note screen fills it as it reads the font.
 */
public final class GlyphRegistry {
    public static final HashMap<String, List> glyphs = new HashMap<>();
}
