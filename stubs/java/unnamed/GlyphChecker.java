// Stand-in for emoji2's DefaultGlyphChecker: only the members the app calls.
package unnamed;

import android.text.TextPaint;

public final class GlyphChecker {
    public static final ThreadLocal BUILDER = new ThreadLocal();

    public final TextPaint paint = new TextPaint();
}
