package unnamed;

import java.util.Map;

/**
 * One study task of a day: the subject (title), what to study (description), a note, the time it
 * takes in minutes and whether it is done.
 */
public class StudyTask {
    public String title = "";
    public String description = "";
    public String note = "";
    public int minutes = 0;
    public boolean completed = false;
    // The plan the task belongs to, so a change can be saved.
    public transient StudyPlan plan;

    public StudyTask(String title, String description, String note, int minutes) {
        this.title = title;
        this.description = description;
        this.note = note;
        this.minutes = minutes;
    }

    /** A task as saved: keys title, description, note, minutes and completed. */
    public StudyTask(Map map) {
        title = map.get("title") == null ? "" : map.get("title").toString();
        description = map.get("description") == null ? "" : map.get("description").toString();
        note = map.get("note") == null ? "" : map.get("note").toString();
        minutes = map.get("minutes") == null ? 0 : ((Number) map.get("minutes")).intValue();
        completed = Boolean.TRUE.equals(map.get("completed"));
    }
}
