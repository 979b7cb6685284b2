package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One answered question as a result stores it, under the short keys ExamReport writes: id, uans
 * (the user's answer), view, attime, time, optshuffle, ansmode, score, mrk, subject, season, top
 * (topic), lvl and origquesno (the question's number in its paper).
 */
public final class QuestionRecord {
    public final HashMap<String, Object> values;
    public final String id;
    public final String userAnswer;
    public final String season;
    public final String number;
    public final String topic;
    public final int timeSpent;
    public final double score;
    public final double mark;

    public QuestionRecord(Map map) {
        this.values = new HashMap<>(map);
        this.id = text("id");
        this.userAnswer = text("uans");
        this.season = text("season");
        // Read back from JSON the number is a double (2.0); it is shown as the whole number.
        this.number = map.get("origquesno") == null ? "" : String.valueOf(AppUtils2.toInt(map.get("origquesno")));
        this.topic = text("top");
        this.timeSpent = map.get("time") == null ? 0 : AppUtils2.toInt(map.get("time"));
        this.score = map.get("score") == null ? 0.0 : Double.parseDouble(map.get("score").toString());
        this.mark = map.get("mrk") == null ? 0.0 : Double.parseDouble(map.get("mrk").toString());
    }

    public String text(String key) {
        Object value = values.get(key);
        return value == null ? "" : value.toString();
    }

    /** Answered: the user gave an answer. */
    public boolean isAttempted() {
        return userAnswer.trim().length() != 0;
    }

    /** Answered for the full mark. */
    public boolean isCorrect() {
        return isAttempted() && mark > 0 && score >= mark;
    }

    public HashMap toMap() {
        return new HashMap<>(values);
    }
}
