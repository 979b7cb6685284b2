package unnamed;

import java.util.List;

/**
 * Builds a chart: adds line series from value lists and sets the chart's padding.
 */
public final class ChartBuilder {
    public final ChartView chart = new ChartView();

    /** A line series of the points (xs[i], ys[i]); the axes not fixed are fitted to all series. */
    public LineSeries addSeries(List xs, List ys) {
        LineSeries series = new LineSeries();
        int color = TaskHelper.seriesColor(chart.series.size());
        series.fillColor = series.lineColor = series.pointColor = color;
        for (int i = 0; i < Math.min(xs.size(), ys.size()); i++) {
            series.xs.add(((Number) xs.get(i)).doubleValue());
            series.ys.add(((Number) ys.get(i)).doubleValue());
        }
        chart.series.add(series);
        chart.fitAxes();
        return series;
    }

    /** Space around the plot, as a percent of the chart's size. */
    public void setPadding(int percent) {
        chart.padding = percent;
    }
}
