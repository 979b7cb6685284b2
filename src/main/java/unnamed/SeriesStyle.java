package unnamed;

/**
 * How a curve or region is drawn on a graph and named in its legend: colour, stroke width and
 * dash pattern, fill, markerStyle (2 shades below or left, 3 above or right) and label.
 */
public class SeriesStyle {
    public int color;
    public float strokeWidth = 2.0f;
    public boolean filled;
    public float[] dash;
    public int markerStyle;
    public String label = "";
}
