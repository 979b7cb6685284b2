package unnamed;

/**
 * A curve on a graph: filter gives y for each x (no filter: nothing to draw, only the legend
 * entry). A dash pattern marks a strict relation; markerStyle 2 shades below the curve ("<",
 * "≤") and 3 above (">", "≥").
 */
public class GraphSeries {
    public int color;
    public float strokeWidth = 2.0f;
    public boolean filled;
    public float[] dash;
    public int markerStyle;
    public String label = "";
    public SeriesFilter filter;
}
