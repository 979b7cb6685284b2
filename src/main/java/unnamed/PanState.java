package unnamed;

import android.graphics.PointF;

/**
 * How far a graph has been panned from its centre, in pixels.
 */
public class PanState {
    public PointF offset = new PointF(0, 0);
}
