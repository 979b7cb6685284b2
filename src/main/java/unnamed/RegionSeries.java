package unnamed;

/**
 * A relation in x and y on a graph: the points where it holds are shaded (an equation is drawn
 * where its two sides cross).
 */
public final class RegionSeries {
    public int color;
    public float strokeWidth = 2.0f;
    public boolean filled;
    public float[] dash;
    public int markerStyle;
    public String label = "";
    public RegionFilter filter;
}
