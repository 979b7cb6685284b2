package unnamed;

/**
 * Whether a chart shows its legend: each series' colour and title.
 */
public final class ChartLegend {
    public boolean visible;
}
