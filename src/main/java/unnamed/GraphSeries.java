package unnamed;

/**
 * A curve on a graph: filter gives y for each x (no filter: nothing to draw, only the legend
 * entry). A dash pattern marks a strict relation; markerStyle 2 shades below the curve ("<",
 * "≤") and 3 above (">", "≥").
 */
public class GraphSeries extends SeriesStyle {
    public SeriesFilter filter;
}
