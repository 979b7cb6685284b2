package unnamed;

/**
 * A relation in x and y on a graph: the points where it holds are shaded (an equation is drawn
 * where its two sides cross).
 */
public final class RegionSeries extends SeriesStyle {
    public RegionFilter filter;
}
