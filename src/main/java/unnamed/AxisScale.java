package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One axis of a graph: step is the distance in pixels between grid lines and scale the units
 * each line stands for. Zooming stretches the step; when it has doubled (or halved) the lines
 * are spaced back and each stands for half (or twice) as much, so the grid keeps its density.
 * An axis given a fixed range (setConfig) maps that range onto the whole view instead; chartLabel
 * holds the plot bounds and the origin's position for a caller that places the origin itself.
 */
public class AxisScale {
    public static final float BASE_STEP = 50.0f;

    public float step = BASE_STEP;
    public float scale = 1.0f;
    public boolean visible = true;
    /** Pattern of the grid values, e.g. "000" for whole numbers; null prints them as they are. */
    public String format;
    public String label = "";
    public ChartLabel chartLabel = new ChartLabel();
    public AxisConfig config;

    /** Until the view is laid out, its plot is taken as twelve base steps square. */
    public AxisScale() {
        chartLabel.bounds = new RectF(0, 0, BASE_STEP * 12, BASE_STEP * 12);
        chartLabel.position = new PointF();
    }

    /**
     * Zooms by factor. steps is the axis's share of zoom steps; an axis with none stays as it is.
     */
    public final void zoom(float factor, int steps) {
        if (steps <= 0) {
            return;
        }
        step *= factor;
        while (step > BASE_STEP * 2) {
            step /= 2;
            scale /= 2;
        }
        while (step < BASE_STEP / 2) {
            step *= 2;
            scale *= 2;
        }
    }

    /** Pixels per unit. */
    public final float measure() {
        return step / scale;
    }

    /** Fixes the axis to the range of config and takes its title. */
    public final void setConfig(AxisConfig config) {
        this.config = config;
        if (config.title != null) {
            label = config.title;
        }
    }

    /** A grid value as the axis prints it. */
    public final String formatValue(float value) {
        if (format != null && format.matches("0+")) {
            return String.valueOf(Math.round(value));
        }
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }
}
