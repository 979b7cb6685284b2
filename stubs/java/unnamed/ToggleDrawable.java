// Stand-in for appcompat's DrawerArrowDrawable: the app only passes it on as a Drawable.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ToggleDrawable extends Drawable {
}
