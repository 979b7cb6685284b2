package unnamed;

/**
 * The visible part of a graph: its pan offset and the scale of each axis.
 */
public class ViewportState {
    public Object pan = new PanState();
    public Object xScale = new AxisScale();
    public Object yScale = new AxisScale();
}
