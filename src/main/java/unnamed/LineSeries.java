package unnamed;

/**
 * A series drawn as a line through its points.
 */
public final class LineSeries extends Series {
}
