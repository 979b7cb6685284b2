// Stand-in for material's color helpers under the app's name: hands on to MaterialColors.
package unnamed;

import com.google.android.material.color.MaterialColors;

public final class ColorUtil {
    public static boolean isLight(int color) {
        return MaterialColors.isColorLight(color);
    }
}
