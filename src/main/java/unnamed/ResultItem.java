package unnamed;

import com.qualera.db.ChallengeResultTable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One scoreboard row: who took part, where, their score and time for the shown subject, their
 * rank, and their score in each subject.
 */
public class ResultItem {
    public String name = "";
    public String username = "";
    public String country = "";
    public String state = "";
    public String school = "";
    public String location = "";
    public String institution = "";
    public String subjectCombo = "";
    public double score;
    public int time;
    public String timeSpent = "";
    public int rank;
    public LinkedHashMap<String, Double> subjectScores = new LinkedHashMap<>();

    /**
     * The row for one participant and subject, or null when the participant has no result for it.
     * A subject's result holds "score" and "time"; the aggregate falls back to the row's totals.
     */
    public static ResultItem from(ChallengeResultTable row, String subject) {
        Map results = row.getResultMap();
        Map result = results == null ? null : (Map) results.get(subject);
        if (result == null && !"__ALL__".equals(subject)) {
            return null;
        }
        ResultItem item = new ResultItem();
        item.name = row.name == null ? "" : row.name;
        item.username = row.username == null ? "" : row.username;
        item.country = row.country == null ? "" : row.country;
        item.state = row.state == null ? "" : row.state;
        item.school = row.school == null ? "" : row.school;
        item.location = item.state.length() > 0 ? item.state + ", " + item.country : item.country;
        item.institution = item.school;
        item.score = result != null && result.get("score") != null ? ((Number) result.get("score")).doubleValue() : row.totalScore;
        item.time = result != null && result.get("time") != null ? ((Number) result.get("time")).intValue() : row.totalTime;
        item.timeSpent = formatTime(item.time);
        if (results != null) {
            for (Object key : results.keySet()) {
                Object value = results.get(key);
                if (!"__ALL__".equals(key) && value instanceof Map && ((Map) value).get("score") != null) {
                    item.subjectScores.put((String) key, ((Number) ((Map) value).get("score")).doubleValue());
                }
            }
        }
        item.subjectCombo = android.text.TextUtils.join(", ", item.subjectScores.keySet());
        return item;
    }

    /** "h:mm:ss" of a number of seconds. */
    public static String formatTime(int seconds) {
        return String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The score as a whole number when it has no fraction; hidden scores show as "-". */
    public String formatScore(boolean showScore) {
        if (!showScore) {
            return "-";
        }
        return score == Math.rint(score) ? String.valueOf((long) score) : String.format(java.util.Locale.US, "%.2f", score);
    }
}
