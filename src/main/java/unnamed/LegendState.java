package unnamed;

/**
 * Whether a graph shows its legend: a coloured mark and the label of each series.
 */
public final class LegendState {
    public boolean visible;
}
