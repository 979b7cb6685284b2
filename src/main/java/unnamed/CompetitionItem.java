package unnamed;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One round of a challenge: its number, when it starts (milliseconds), how long it runs (seconds)
 * and its questions as the server sent them (JSON in data).
 */
public class CompetitionItem {
    public int roundNumber;
    public long startTime;
    public int duration;
    public String data = "";
    public final Selection selection = new Selection();

    /** The round's subjects: the keys of the questions in data, in their order. */
    public final class Selection {
        public List getSubjects() {
            Map round = AppConfig.gson.fromJson(data, LinkedHashMap.class);
            Map questions = AppConfig.gson.fromJson((String) round.get("questions"), LinkedHashMap.class);
            return new ArrayList(questions.keySet());
        }
    }

    public DateTime getStartTime() {
        return new DateTime(startTime);
    }

    /** The round has not started yet. */
    public boolean isPending() {
        return System.currentTimeMillis() < startTime;
    }

    /** The round has started and its time has not run out. */
    public boolean isOngoing() {
        long now = System.currentTimeMillis();
        return now >= startTime && now < startTime + duration * 1000L;
    }
}
