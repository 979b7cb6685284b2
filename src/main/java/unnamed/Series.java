package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One data series of a chart: its points (xs, ys), colours, line width, point radius and title.
 * lineStyle 1 draws the line only, 2 the line with its points; alpha above 0 shades the area
 * under the line with that opacity (0-255).
 */
public class Series {
    public final List<Double> xs = new ArrayList<>();
    public final List<Double> ys = new ArrayList<>();
    public int fillColor = 0xFF1E88E5;
    public int lineColor = 0xFF1E88E5;
    public int pointColor = 0xFF1E88E5;
    public float lineWidth = 2.0f;
    public float pointRadius = 3.0f;
    public int lineStyle = 1;
    public int alpha;
    public String title = "";
}
