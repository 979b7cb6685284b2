package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;

/**
 * Numbers in words, for the prize cheque, and the bounds of an activity's window.
 */
public final class MiscUtils {
    private static final String[] UNITS = {"", "one", "two", "three", "four", "five", "six", "seven", "eight",
            "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen",
            "eighteen", "nineteen"};
    private static final String[] TENS = {"", "ten", "twenty", "thirty", "forty", "fifty", "sixty", "seventy",
            "eighty", "ninety"};

    private MiscUtils() {
    }

    /**
     * A number from 0 to 999 in words, e.g. 342 gives "three hundred forty two". 0 gives an empty
     * string, so a zero group adds nothing to a longer amount.
     */
    public static String numberToWords(int number) {
        StringBuilder words = new StringBuilder();
        int hundreds = number / 100;
        int rest = number % 100;
        if (hundreds > 0) {
            words.append(UNITS[hundreds]).append(" hundred");
        }
        if (rest > 0) {
            if (words.length() > 0) {
                words.append(' ');
            }
            if (rest < 20) {
                words.append(UNITS[rest]);
            } else {
                words.append(TENS[rest / 10]);
                if (rest % 10 > 0) {
                    words.append(' ').append(UNITS[rest % 10]);
                }
            }
        }
        return words.toString();
    }

    /** The bounds of the activity's window, in pixels of the screen. */
    public static Rect getScreenFrame(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        }
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return new Rect(0, 0, size.x, size.y);
    }
}
