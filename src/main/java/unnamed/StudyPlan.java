package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A study timetable: its days in date order and the subjects it covers. It is saved in the
 * preferences under "__usertimetable__" as a JSON list of days ({timestamp, tasks:[{title,
 * description, note, minutes, completed}]}).
 */
public class StudyPlan {
    public static final String PREF_KEY = "__usertimetable__";
    // Subjects studied on one day, and the minutes given to each.
    public static final int SUBJECTS_PER_DAY = 2;
    public static final int TASK_MINUTES = 45;

    public ArrayList days = new ArrayList();
    public ArrayList subjects = new ArrayList();
    public final HashMap<Long, DayPlan> dayIndex = new HashMap<>();
    // Tasks done and tasks in all, as counted by PlanLoadTask.
    public int completedTasks = 0;
    public int totalTasks = 0;

    public StudyPlan(List savedDays) {
        for (Object day : savedDays) {
            addDay(new DayPlan((Map) day));
        }
    }

    public final void addDay(DayPlan day) {
        days.add(day);
        dayIndex.put(day.timestamp, day);
        for (Object entry : day.tasks) {
            StudyTask task = (StudyTask) entry;
            task.plan = this;
            if (!subjects.contains(task.title)) {
                subjects.add(task.title);
            }
        }
    }

    /**
     * Spreads the subjects over the study days from start to end (both included): each day whose
     * day of week (1 Monday .. 7 Sunday) is in studyDays and that is not excluded gets the next
     * SUBJECTS_PER_DAY subjects in turn, each with its next topic from the catalogue.
     */
    public static StudyPlan create(LocalDate start, LocalDate end, List<Integer> studyDays, List subjects,
                                   List<LocalDate> excluded, SubjectCatalog catalog) {
        StudyPlan plan = new StudyPlan(new ArrayList());
        if (subjects.isEmpty()) {
            return plan;
        }
        int next = 0;
        HashMap<String, Integer> topicIndex = new HashMap<>();
        for (LocalDate date = start; !date.isAfter(end); date = date.plusDays(1)) {
            if (!studyDays.contains(date.getDayOfWeek()) || excluded.contains(date)) {
                continue;
            }
            DayPlan day = new DayPlan(DayPlan.toTimestamp(date));
            for (int i = 0; i < Math.min(SUBJECTS_PER_DAY, subjects.size()); i++) {
                String subject = (String) subjects.get(next % subjects.size());
                next++;
                String topic = "Revision";
                SubjectInfo info = catalog == null ? null : catalog.getSubject(subject);
                if (info != null && info.topics != null && info.topics.length > 0) {
                    int t = topicIndex.getOrDefault(subject, 0);
                    topic = info.topics[t % info.topics.length];
                    topicIndex.put(subject, t + 1);
                }
                day.tasks.add(new StudyTask(subject, topic, "Study the topic and practise its questions.", TASK_MINUTES));
            }
            plan.addDay(day);
        }
        return plan;
    }

    public final boolean hasDay(int year, int month, int day) {
        return getDay(year, month, day) != null;
    }

    public final DayPlan getDay(int year, int month, int day) {
        return dayIndex.get(DayPlan.toTimestamp(new LocalDate(year, month, day)));
    }

    public final String toJson() {
        ArrayList list = new ArrayList();
        for (Object entry : days) {
            DayPlan day = (DayPlan) entry;
            ArrayList tasks = new ArrayList();
            for (Object t : day.tasks) {
                StudyTask task = (StudyTask) t;
                LinkedHashMap map = new LinkedHashMap();
                map.put("title", task.title);
                map.put("description", task.description);
                map.put("note", task.note);
                map.put("minutes", task.minutes);
                map.put("completed", task.completed);
                tasks.add(map);
            }
            LinkedHashMap map = new LinkedHashMap();
            map.put("timestamp", day.timestamp);
            map.put("tasks", tasks);
            list.add(map);
        }
        return new Gson().toJson(list);
    }

    public final void save() {
        SharedPreferences prefs = (SharedPreferences) PayloadBuilder.getInstance().prefs;
        prefs.edit().putString(PREF_KEY, toJson()).commit();
    }
}
