package unnamed;

import java.util.HashMap;

/**
 * Glyph paths of the note's handwriting font by character, shared across note screens.
 */
public final class GlyphRegistry {
    public static final HashMap glyphs = new HashMap();
}
