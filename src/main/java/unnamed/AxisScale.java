package unnamed;

/**
 * One axis of a graph: step is the distance in pixels between grid lines and scale the units
 * each line stands for. Zooming stretches the step; when it has doubled (or halved) the lines
 * are spaced back and each stands for half (or twice) as much, so the grid keeps its density.
 */
public class AxisScale {
    public static final float BASE_STEP = 50.0f;

    public float step = BASE_STEP;
    public float scale = 1.0f;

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
}
