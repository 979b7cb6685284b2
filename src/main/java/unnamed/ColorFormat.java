package unnamed;

import android.graphics.Color;

/** Colour conversions: colour strings to colour ints and back, and brightness changes. */
public final class ColorFormat {

    private ColorFormat() {
    }

    /**
     * Parses a colour string such as "#f5f5f5" or "red". A null or unreadable string gives
     * fallback.
     */
    public static int parseColor(int fallback, String text) {
        if (text == null) {
            return fallback;
        }
        try {
            return Color.parseColor(text.trim());
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Scales the red, green and blue channels by factor and keeps alpha: 0.5 darkens, 2
     * brightens. Each channel is capped at 255.
     */
    public static int adjustBrightness(float factor, int color) {
        return Color.argb(Color.alpha(color),
                Math.min(255, Math.round(Color.red(color) * factor)),
                Math.min(255, Math.round(Color.green(color) * factor)),
                Math.min(255, Math.round(Color.blue(color) * factor)));
    }

    /** The colour as "#rrggbb", for HTML and CSS; alpha is dropped. */
    public static String toHex(int color) {
        return String.format("#%06x", color & 0xFFFFFF);
    }
}
