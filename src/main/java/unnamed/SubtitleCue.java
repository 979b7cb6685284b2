/*
 * Builds a TextCue from the given layout values and fixed defaults, and keeps the align argument
 * as position; one ListComparator built with 5 is shared statically.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class SubtitleCue {
    public static final ListComparator SHARED_POOL = new ListComparator(5);
    public final TextCue cue;
    public final int position;

    public SubtitleCue(SpannableStringBuilder text, Layout.Alignment alignment, float line, int lineType, float size, int horizontalSpaceSize, boolean isTopOrLeftAligned, int backgroundColor, int align) {
        // The caller's background color is passed on only when isTopOrLeftAligned is true;
        // otherwise -16777216 is used.
        int color = isTopOrLeftAligned ? backgroundColor : -16777216;
        this.cue = new TextCue(text, alignment, null, null, line, 0, lineType, size, horizontalSpaceSize, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, isTopOrLeftAligned, color, Integer.MIN_VALUE, 0.0f, 0);
        this.position = align;
    }
}
