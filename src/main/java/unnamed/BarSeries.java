package unnamed;

import java.util.ArrayList;

/**
 * Bars on a graph: one bar of height y at each x added, barWidth pixels wide, moved by spacing
 * pixels for each series before it so series stand side by side, rising from baseline.
 */
public final class BarSeries {
    public int color;
    public float barWidth;
    public boolean filled;
    public int fillColor;
    public float spacing;
    public float baseline;
    public String label = "";
    public final ArrayList<float[]> values = new ArrayList<>();

    public void addValue(float x, float y) {
        values.add(new float[]{x, y});
    }
}
