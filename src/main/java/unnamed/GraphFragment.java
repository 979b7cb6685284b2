package unnamed;

import android.view.View;

/**
 * A fragment with a side panel over its content. The panel's hide button slides it mostly off
 * screen (ViewClickDispatcher type 14); a tap on what still shows brings it back.
 */
public class GraphFragment extends OwnerComponent {
    public View overlayPanel;

    /** Slides the panel back into place; the tap that brought it back is no longer needed. */
    public void animateOverlay(boolean fromSide) {
        overlayPanel.setOnClickListener(null);
        overlayPanel.animate().translationX(0.0F).setListener(null);
    }
}
