// Stand-in for appcompat's ActionBarDrawerToggle under the app's name: hands on to the real toggle, with the fields the start screen reads.
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gallatec.examguide.ncee.R;

public class DrawerHolder extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;
    public final DrawerDelegate delegate;
    public final DrawerArrowDrawable slider;
    public final int openDescRes;
    public final int closeDescRes;
    public boolean warnedForHomeAsUp;

    public DrawerHolder(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout = drawerLayout;
        this.delegate = new DrawerDelegate(toolbar);
        this.slider = getDrawerArrowDrawable();
        this.openDescRes = R.string.navigation_drawer_open;
        this.closeDescRes = R.string.navigation_drawer_close;
    }

    /** Moves the arrow: 1 is the open drawer's arrow, 0 the closed drawer's bars. */
    public void setPosition(float position) {
        if (position == 1.0f) {
            slider.setVerticalMirror(true);
        } else if (position == 0.0f) {
            slider.setVerticalMirror(false);
        }
        slider.setProgress(position);
    }
}
