// Stand-in for media3's subtitle cue (text, alignment, line and size layout, window colour): only the constructor the app calls.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class TextCue {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final float line;
    public final int lineType;
    public final float size;
    public final boolean windowColorSet;
    public final int windowColor;

    /**
     * Ignores multiRowAlignment, bitmap, the anchors, position, text size, bitmapHeight, vertical
     * type, shear and z-index, all of which media3's Cue keeps.
     */
    public TextCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees, int zIndex) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.line = line;
        this.lineType = lineType;
        this.size = size;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
    }
}
