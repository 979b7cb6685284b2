package unnamed;

/**
 * A vertical line x = position on a graph; markerStyle 2 shades left of it and 3 right of it.
 */
public final class PointSeries extends GraphSeries {
    public final float position;

    public PointSeries(float position) {
        this.position = position;
    }
}
