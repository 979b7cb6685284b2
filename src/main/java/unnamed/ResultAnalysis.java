/*
 * Builds the figures of the result analysis page from a list of ResultTable rows: a Name/Value
 * summary table, one series of points per subject for charts, and an HTML score table with one row
 * per practice. summaryTable and scoreTable read a result's position in the list as its practice
 * number, and summaryTable reads the first and last positions as the first and last practices.
 * groupBySubject fixes the subject order that scoreTable uses for its columns, and subjectScore
 * gives every cell and point.
 */
package unnamed;

import com.qualera.db.ResultTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The figures of the result analysis page, from the saved results in practice order.
 */
public final class ResultAnalysis {

    public static boolean isDarkMode() {
        return AppUiHelper.isDarkMode();
    }

    /** A subject's score in a result, as a percent of its mark when percent is set. */
    public static double subjectScore(ResultTable result, String subject, boolean percent) {
        // The subject must have an entry in the result's scores, because the stored Double is
        // unboxed. scoreTable calls this only after checking containsKey.
        double score = ((Double) result.getScoresBySubject().get(subject)).doubleValue();
        if (!percent) {
            return score;
        }
        Double mark = (Double) result.getMarksBySubject().get(subject);
        // Rounds to one decimal place: a score of 7 out of a mark of 9 gives 7000 / 9 ≈ 777.78,
        // rounded to 778, then 77.8. A missing or zero mark gives 0 instead of a division by zero.
        return mark == null || mark.doubleValue() == 0.0d ? 0.0d : Math.round(score * 1000.0 / mark.doubleValue()) / 10.0;
    }

    /** Name and Value columns: practices, first and last dates, average, best and lowest percent, time. */
    public static LinkedHashMap summaryTable(List results) {
        ArrayList names = new ArrayList();
        ArrayList values = new ArrayList();
        double total = 0.0d, best = 0.0d, lowest = 100.0d;
        int time = 0;
        for (Object item : results) {
            ResultTable result = (ResultTable) item;
            double percent = ListComparator.percentScore(result) * 100.0;
            total += percent;
            best = Math.max(best, percent);
            lowest = Math.min(lowest, percent);
            time += result.totalTimeSpent;
        }
        // The list must not be empty: get(0) would fail, and the average would divide by a count
        // of zero.
        int count = results.size();
        names.add("Number of Practices");
        values.add(count);
        names.add("First Practice");
        // First and last practice come from list position, not from the earliest and latest dates,
        // so the list has to be in practice order.
        values.add(OnlineCache.formatDate((int) ((ResultTable) results.get(0)).entryDate, "MMM dd, yyyy"));
        names.add("Last Practice");
        values.add(OnlineCache.formatDate((int) ((ResultTable) results.get(count - 1)).entryDate, "MMM dd, yyyy"));
        names.add("Average Score (%)");
        // Two results of 60 and 75 give total 135, then 1350 / 2 = 675, rounded to 675, then 67.5.
        values.add(Math.round(total * 10.0 / count) / 10.0);
        names.add("Best Score (%)");
        values.add(Math.round(best * 10.0) / 10.0);
        names.add("Lowest Score (%)");
        values.add(Math.round(lowest * 10.0) / 10.0);
        names.add("Total Time Spent");
        values.add(AppUtils2.formatDurationShort(time));
        LinkedHashMap table = new LinkedHashMap();
        table.put("Name", names);
        table.put("Value", values);
        return table;
    }

    /** For each subject, its points {practice number, score} over the results that include it. */
    public static HashMap groupBySubject(List results, boolean percent) {
        // Insertion order keeps the subjects in the order they are first met across the results.
        // scoreTable relies on this for its column order.
        LinkedHashMap bySubject = new LinkedHashMap();
        for (int i = 0; i < results.size(); i++) {
            ResultTable result = (ResultTable) results.get(i);
            for (Object subject : result.getScoresBySubject().keySet()) {
                List points = (List) bySubject.get(subject);
                if (points == null) {
                    points = new ArrayList();
                    bySubject.put(subject, points);
                }
                // The x value counts from 1: the second result in the list gives x = 2.0, even
                // when earlier results lacked this subject.
                points.add(new double[]{i + 1.0, subjectScore(result, (String) subject, percent)});
            }
        }
        return bySubject;
    }

    /** A table of the subjects' scores, one row per practice (blank where a subject was not taken). */
    public static String scoreTable(List results, String title, boolean percent) {
        ArrayList subjects = new ArrayList(groupBySubject(results, percent).keySet());
        ArrayList headers = new ArrayList(Arrays.asList("Practice", "Date"));
        headers.addAll(subjects);
        LinkedHashMap columns = new LinkedHashMap();
        for (Object header : headers) {
            columns.put(header, new ArrayList());
        }
        for (int i = 0; i < results.size(); i++) {
            ResultTable result = (ResultTable) results.get(i);
            ((List) columns.get("Practice")).add(i + 1);
            ((List) columns.get("Date")).add(OnlineCache.formatDate((int) result.entryDate, "MMM dd, yyyy"));
            HashMap scores = result.getScoresBySubject();
            // An empty string for a subject the practice did not include keeps every column as
            // long as Practice and Date, so the rows line up.
            for (Object subject : subjects) {
                ((List) columns.get(subject)).add(scores.containsKey(subject) ? subjectScore(result, (String) subject, percent) : "");
            }
        }
        // In percent mode the heading gets " (%)", for example "Scores (%)".
        return "<h4>" + title + (percent ? " (%)" : "") + "</h4>" + ShareHelper.buildTable(headers, columns, true);
    }
}
