package unnamed;

/**
 * One axis of a chart: its title and range. Until a range is set, the chart fits it to the data.
 */
public final class ChartAxis {
    public String title = "";
    public AxisRange range;
    public boolean fixed;

    public void setRange(AxisRange range) {
        this.range = range;
        this.fixed = true;
    }

    public AxisRange getRange() {
        return range;
    }
}
