/*
 * Turns the scoreboard rows carried in source.response into an HTML analysis page titled from
 * source.message. get() picks the layout by kind, with any kind other than 0 taking the per-state
 * path, and both paths take their figures from stats(). summaryTable, fmt and page are static
 * helpers that share its formatting and wrapping.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Builds an analysis page of scoreboard rows off the main thread. Kind 0: participants, average,
 * highest and lowest score and average time, and how many fall in each quarter of the best score.
 * Kind 1: the same figures per state (or country when no state is given).
 */
public class AnalysisTask implements Supplier {
    public final int kind;
    public final TextShareHelper source;

    public AnalysisTask(int kind, TextShareHelper source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        List rows = (List) source.response;
        String title = source.message;
        // An empty or missing list gives a notice page, so stats() below never divides by zero
        // rows.
        if (rows == null || rows.isEmpty()) {
            return page(title, "<p>There is no result to analyze.</p>");
        }
        if (kind == 0) {
            StringBuilder body = new StringBuilder(summaryTable(rows));
            // The best score is the top of the distribution scale, so the four ranges are quarters
            // of the best score rather than of a fixed maximum.
            double best = 0;
            for (Object row : rows) {
                best = Math.max(best, ((ResultItem) row).score);
            }
            int[] bands = new int[4];
            for (Object row : rows) {
                double score = ((ResultItem) row).score;
                // The score's share of the best, times four, picks the quarter: with best 80, a
                // score of 50 gives 2.5, so band 2 (40.0 - 60.0), and the best score itself gives
                // 4, which is capped to band 3. A best of zero or less sends every row to band 0
                // rather than dividing by it.
                int band = best <= 0 ? 0 : (int) Math.min(3, Math.floor(score / best * 4));
                bands[band]++;
            }
            body.append("<h4>Score Distribution</h4><table><tr><th>Range</th><th>Participants</th></tr>");
            for (int i = 0; i < 4; i++) {
                body.append("<tr><td>").append(fmt(best * i / 4)).append(" - ").append(fmt(best * (i + 1) / 4))
                        .append("</td><td>").append(bands[i]).append("</td></tr>");
            }
            body.append("</table>");
            return page(title, body.toString());
        }
        // A LinkedHashMap keeps the groups in the order their first row appears.
        LinkedHashMap<String, List> groups = new LinkedHashMap<>();
        for (Object row : rows) {
            ResultItem item = (ResultItem) row;
            // An empty or null state falls back to the country, so a row with state "" and country
            // "Ghana" is grouped under "Ghana".
            String key = item.state != null && item.state.length() > 0 ? item.state : item.country;
            groups.computeIfAbsent(key, k -> new ArrayList()).add(item);
        }
        StringBuilder body = new StringBuilder();
        body.append("<table><tr><th>State</th><th>Participants</th><th>Average</th><th>Highest</th></tr>");
        for (Map.Entry<String, List> group : groups.entrySet()) {
            // Each group has at least one row, so its average is defined; only the average
            // (stats[0]) and the highest score (stats[1]) are shown here.
            double[] stats = stats(group.getValue());
            body.append("<tr><td>").append(group.getKey()).append("</td><td>").append(group.getValue().size())
                    .append("</td><td>").append(fmt(stats[0])).append("</td><td>").append(fmt(stats[1])).append("</td></tr>");
        }
        body.append("</table>");
        return page(title, body.toString());
    }

    /** Average, highest and lowest score and average time of the rows. */
    public static double[] stats(List rows) {
        // The maximum and minimum start at the infinities so the first row sets both.
        double sum = 0, max = Double.NEGATIVE_INFINITY, min = Double.POSITIVE_INFINITY, time = 0;
        for (Object row : rows) {
            ResultItem item = (ResultItem) row;
            sum += item.score;
            max = Math.max(max, item.score);
            min = Math.min(min, item.score);
            time += item.time;
        }
        // Returns {average score, highest, lowest, average time}; the caller must pass a non-empty
        // list.
        return new double[]{sum / rows.size(), max, min, time / rows.size()};
    }

    public static String summaryTable(List rows) {
        double[] stats = stats(rows);
        return "<table><tr><td>Participants</td><td>" + rows.size() + "</td></tr>"
                + "<tr><td>Average Score</td><td>" + fmt(stats[0]) + "</td></tr>"
                + "<tr><td>Highest Score</td><td>" + fmt(stats[1]) + "</td></tr>"
                + "<tr><td>Lowest Score</td><td>" + fmt(stats[2]) + "</td></tr>"
                + "<tr><td>Average Time Spent</td><td>" + ResultItem.formatTime((int) stats[3]) + "</td></tr></table>";
    }

    public static String fmt(double value) {
        // Locale.US keeps the decimal point a dot; one decimal place, so 72.46 shows as "72.5".
        return String.format(Locale.US, "%.1f", value);
    }

    public static String page(String title, String body) {
        return CoreUtil.wrapHtml("<h3>" + title + " Analysis</h3>" + body, CoreUtil.htmlStyle(""));
    }
}
