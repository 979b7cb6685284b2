package unnamed;

/**
 * How the result sheet is drawn: page background and text colours (as "#RRGGBB"), with the
 * report and its summary table.
 */
public final class ReportStyle {
    public Object background;
    public Object textColor;
    public Object result;
    public Object summary;
}
