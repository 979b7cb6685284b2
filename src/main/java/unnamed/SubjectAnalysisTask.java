/*
 * Groups the per-subject scores of every scoreboard row in source.response and renders an HTML
 * table with each subject's participant count, average and highest score, handed to
 * AnalysisTask.page together with source.message. When there are no rows or no scores, a short
 * notice page is returned instead.
 */
package unnamed;

import com.gallatec.qualera.ChallengeScoreboardActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Builds the per-subject analysis of scoreboard rows off the main thread: for every subject the
 * participants took, how many took it and their average and highest score.
 */
public class SubjectAnalysisTask implements Supplier {
    public final ChallengeScoreboardActivity activity;
    public final int kind;
    public final TextShareHelper source;

    public SubjectAnalysisTask(ChallengeScoreboardActivity activity, int kind, TextShareHelper source) {
        this.activity = activity;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        List rows = (List) source.response;
        // LinkedHashMap keeps subjects in the order they are first met across rows, which becomes
        // the table's row order.
        LinkedHashMap<String, List<Double>> scores = new LinkedHashMap<>();
        if (rows != null) {
            for (Object row : rows) {
                for (Map.Entry<String, Double> entry : ((ResultItem) row).subjectScores.entrySet()) {
                    // Each list gets one score per row that has the subject, so its size is the
                    // participant count and is at least 1, and the average never divides by zero.
                    scores.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).add(entry.getValue());
                }
            }
        }
        if (scores.isEmpty()) {
            return AnalysisTask.page(source.message, "<p>There is no result to analyze.</p>");
        }
        StringBuilder body = new StringBuilder("<table><tr><th>Subject</th><th>Participants</th><th>Average</th><th>Highest</th></tr>");
        for (Map.Entry<String, List<Double>> entry : scores.entrySet()) {
            // Example: Math scores 60 and 80 give 2 participants, an average of 70 and a highest
            // of 80.
            double sum = 0, max = 0;
            for (double score : entry.getValue()) {
                sum += score;
                max = Math.max(max, score);
            }
            body.append("<tr><td>").append(entry.getKey()).append("</td><td>").append(entry.getValue().size())
                    .append("</td><td>").append(AnalysisTask.fmt(sum / entry.getValue().size()))
                    .append("</td><td>").append(AnalysisTask.fmt(max)).append("</td></tr>");
        }
        body.append("</table>");
        return AnalysisTask.page(source.message, body.toString());
    }
}
