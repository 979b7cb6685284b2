package unnamed;

import com.qualera.db.LectureActivityTable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The materials of a classroom subject and the reader's time on them. allItems are every
 * material; items those whose file is of the type in selectedFilter (all when it is empty) after apply. The
 * selected unit is the material being read; activityRecords keeps a time record per material,
 * counted while active from resumeTime.
 */
public class SubjectController {
    /** A current value, read as current() or d(). */
    public static final class Selection {
        public TagItem value;

        public TagItem current() {
            return value;
        }

        public TagItem d() {
            return value;
        }
    }

    public final String subject;
    public final ArrayList allItems = new ArrayList();
    public ArrayList items = new ArrayList();
    public ArrayList topics = new ArrayList();
    public HashMap tracker = new HashMap();
    public final HashMap activityRecords = new HashMap();
    public String selectedFilter = "";
    public final Selection tagSource = new Selection();
    public final Selection selectedUnit = tagSource;
    public boolean active;
    public int resumeTime;
    public int sessionStart;

    public SubjectController(String subject) {
        this.subject = subject;
    }

    /** Keeps in items only the materials of the selected type; an empty filter keeps all. */
    public void apply() {
        ArrayList filtered = new ArrayList();
        for (Object item : allItems) {
            TagItem tag = (TagItem) item;
            if (selectedFilter.length() == 0 || (tag.hasFile() && selectedFilter.equalsIgnoreCase(tag.file.FileType))) {
                filtered.add(item);
            }
        }
        items = filtered;
    }

    /** The time record of a material, made on first use. */
    public LectureActivityTable recordFor(TagItem unit) {
        LectureActivityTable record = (LectureActivityTable) activityRecords.get(unit);
        if (record == null) {
            record = new LectureActivityTable();
            record.subject = subject;
            record.materialCode = unit.getCode();
            record.entryDate = System.currentTimeMillis() / 1000L;
            activityRecords.put(unit, record);
        }
        return record;
    }

    /** Adds the seconds since resumeTime to the material's time. */
    public void recordTime(TagItem unit) {
        LectureActivityTable record = recordFor(unit);
        int seconds = (int) AppUtils2.currentTimeSeconds() - resumeTime;
        if (seconds > 0) {
            record.timeSpent += seconds;
            record.activeTimeSpent += seconds;
        }
        resumeTime = (int) AppUtils2.currentTimeSeconds();
    }

    /**
     * The saved state of a material ("page,page count"; null asks for the selected unit), or null
     * when none is saved.
     */
    public StateData getProgress(TagItem unit) {
        TagItem material = unit == null ? selectedUnit.value : unit;
        LectureActivityTable record = material == null ? null : (LectureActivityTable) activityRecords.get(material);
        return record == null || BlankChecker.isBlank(record.stateData) ? null : new StateData(record.stateData);
    }

    /** Counts one more view of the material and stamps the record. */
    public void closeUnit(TagItem unit) {
        LectureActivityTable record = recordFor(unit);
        record.viewCount++;
        record.updateDate = System.currentTimeMillis() / 1000L;
    }
}
