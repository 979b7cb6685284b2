package unnamed;

import java.util.List;

/** Count, extremes, mean, median and mode of a list of numbers sorted in ascending order. */
public final class StatisticsSummary {
    public final double[] values;
    public final int count;
    public final double min;
    public final double max;
    public final double mean;
    public final double median;

    public StatisticsSummary(List sortedValues) {
        values = new double[sortedValues.size()];
        double sum = 0;
        for (int i = 0; i < values.length; i++) {
            values[i] = ((Number) sortedValues.get(i)).doubleValue();
            sum += values[i];
        }
        count = values.length;
        min = count == 0 ? 0 : values[0];
        max = count == 0 ? 0 : values[count - 1];
        mean = count == 0 ? 0 : sum / count;
        median = percentile(values, 0.5);
    }

    /** The most frequent value; of equally frequent values, the smallest. */
    public double mode() {
        double best = count == 0 ? 0 : values[0];
        int bestRun = 0;
        int run = 0;
        for (int i = 0; i < count; i++) {
            run = i > 0 && values[i] == values[i - 1] ? run + 1 : 1;
            if (run > bestRun) {
                bestRun = run;
                best = values[i];
            }
        }
        return best;
    }

    /** The p-th fraction (0 to 1) of sorted values, between neighbours by linear interpolation. */
    public static double percentile(double[] sorted, double p) {
        if (sorted.length == 0) {
            return 0;
        }
        double position = p * (sorted.length - 1);
        int lower = (int) Math.floor(position);
        int upper = (int) Math.ceil(position);
        return sorted[lower] + (position - lower) * (sorted[upper] - sorted[lower]);
    }
}
