// Stand-in for material's NavigationView with its inset internals (ScrimInsetsFrameLayout's inset rect and foreground, the menu presenter): only the fields the app reads.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.navigation.NavigationView;

public class InsetNavigationView extends NavigationView {
    /** The last window insets, as a rect; null until the first inset pass. */
    public Rect d;
    /** The foreground drawn over the insets; null when there is none. */
    public Drawable c;
    public MenuPresenterHolder v;
    /** The view's location on screen, reused on each layout pass. */
    public final int[] y = new int[2];
    /** Whether the top, bottom, start and end inset scrims are drawn. */
    public boolean B = true;
    public boolean C = true;
    public boolean D = true;
    public boolean E = true;
    /** Whether the left and right inset foregrounds are wanted; this material version draws only top and bottom. */
    public boolean drawLeftInsetForeground = true;
    public boolean drawRightInsetForeground = true;

    public InsetNavigationView(Context context) {
        super(context);
    }

    public void setDrawLeftInsetForeground(boolean drawLeftInsetForeground) {
        this.drawLeftInsetForeground = drawLeftInsetForeground;
    }

    public void setDrawRightInsetForeground(boolean drawRightInsetForeground) {
        this.drawRightInsetForeground = drawRightInsetForeground;
    }
}
