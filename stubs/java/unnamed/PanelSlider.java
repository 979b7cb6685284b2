// Stand-in for a library sliding panel: the panel view and its slide to a given offset.
package unnamed;

import android.view.View;

public abstract class PanelSlider {
    public View panel;

    public abstract void slideTo(float offset, int view, boolean leftDrawer);
}
