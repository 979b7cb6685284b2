package unnamed;

import android.view.View;

/**
 * A fragment with a side panel over its content (the fame game's notify overlay). The panel's
 * hide button slides it mostly off screen (ViewClickDispatcher type 14); a tap on what still
 * shows brings it back through animateOverlay.
 */
public abstract class GraphFragment extends BaseFragment {
    public View overlayPanel;

    /** Slides the panel back into place. */
    public abstract void animateOverlay(boolean fromSide);
}
