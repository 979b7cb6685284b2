package unnamed;

import com.qualera.db.ResultTable;

import java.util.Comparator;
import java.util.Map;

/**
 * A merged comparator; the kind picks what is compared.
 * Kind 5 is SubtitleCue's shared instance, which nothing in the app sorts with; it has no order
 * of its own here.
 * Kind 13: failed question numbers (text) by their numeric value, lowest first.
 * Kind 14: (subject, median score) entries, highest median first.
 * Kind 15: (topic, TopicScore) entries by the share of the obtainable mark scored, highest first.
 * Kinds 19, 20 and 21: saved results, newest first, by score, and by percent score, highest first.
 */
public final class ListComparator implements Comparator {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 13:
                return Integer.compare(AppUtils.toInt(first), AppUtils.toInt(second));
            case 14:
                return Double.compare(((Number) ((Map.Entry) second).getValue()).doubleValue(),
                        ((Number) ((Map.Entry) first).getValue()).doubleValue());
            case 15:
                return Double.compare(scoreShare((TopicScore) ((Map.Entry) second).getValue()),
                        scoreShare((TopicScore) ((Map.Entry) first).getValue()));
            case 19:
                return Long.compare(((ResultTable) second).entryDate, ((ResultTable) first).entryDate);
            case 20:
                return Double.compare(((ResultTable) second).totalScore, ((ResultTable) first).totalScore);
            default:
                return Double.compare(percentScore((ResultTable) second), percentScore((ResultTable) first));
        }
    }

    /** The score over the obtainable mark; 0 when nothing was obtainable. */
    public static double scoreShare(TopicScore score) {
        return score.mark == 0.0d ? 0.0d : score.score / score.mark;
    }

    /** The result's score as a share of its total mark; 0 for a result with no mark. */
    public static double percentScore(ResultTable result) {
        return result.totalMark == 0.0d ? 0.0d : result.totalScore / result.totalMark;
    }
}
