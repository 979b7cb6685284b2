package unnamed;

/**
 * Whether a chart draws grid lines at its axes' intervals.
 */
public final class ChartGrid {
    public boolean enabled;
}
