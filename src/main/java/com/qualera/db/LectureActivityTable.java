/*
 * Holds per-material lecture activity rows with their Gson field names, saves lists of them off
 * the calling thread, and joins them with test rows into ActivityRow results. saveInBackground
 * hands the list to a SaveListener run through ListenerHub, which does the write in onFrameError
 * and runs the caller's callback in onFrameEnd. mergeProgress reads the activity rows and the test
 * rows for the requested material codes with one query each and indexes both by code. It then
 * builds one ActivityRow per input item, leaving zeros where no row matches.
 */
package com.qualera.db;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import unnamed.ActivityRow;
import unnamed.BlankChecker;
import unnamed.FrameListener;
import unnamed.ListenerHub;
import unnamed.StateData;
import unnamed.TagItem;

public class LectureActivityTable {

    public long id;

    public String subject;

    @SerializedName("material_code")
    public String materialCode;

    @SerializedName("material_type")
    public String materialType;

    @SerializedName("time_spent")
    public int timeSpent = 0;

    @SerializedName("active_time_spent")
    public int activeTimeSpent = 0;

    @SerializedName("attempt_count")
    public int attemptCount = 0;

    @SerializedName("view_count")
    public int viewCount = 0;

    /**
     * Blank by default. mergeProgress parses it through StateData only when it is not blank, so a
     * blank value leaves stateFirst and stateSecond at 0.
     */
    @SerializedName("state_data")
    public String stateData = "";

    @SerializedName("completion_level")
    public int completionLevel = 0;

    @SerializedName("update_date")
    public long updateDate = 0;

    @SerializedName("entry_date")
    public long entryDate = 0;



    /**
     * Returns at once, because the write and the callback run later through ListenerHub. Callers
     * must not assume the rows are saved when this returns, and callback may be null.
     */
    public static void saveInBackground(List<LectureActivityTable> newList, Runnable callback) {

        ListenerHub listener = new ListenerHub(new SaveListener(newList, callback));
        listener.runOnBackground();
    }

    /**
     * The output follows collection exactly, one row per item in the same order, even when codes
     * repeat. Example: items A, B and C, where only A has an activity row and only C has a test
     * row, give A with view and time data, C with attempt and score data, and B with every numeric
     * field 0.
     */
    public static ArrayList<ActivityRow> mergeProgress(List<TagItem> collection) {
        List<String> materialCodes = collection.stream().map(TagItem::getMaterialCode).collect(Collectors.toList());
        ArrayList<ActivityRow> activityRecords = new ArrayList<>();
        AppDB db = AppDB.getDatabase();
        List<LectureActivityTable> lectureStatistic = db.lectureActivityDao().getByMaterialCodes(materialCodes);
        List<LectureTestTable> testStatistic = db.lectureTestDao().findByMaterialCodes(materialCodes);
        // When several rows share a material code, put keeps the last one read, so only that row
        // feeds the result.
        Map<String, LectureActivityTable> lectureMap = new HashMap<>();
        for (LectureActivityTable rowData : lectureStatistic) {
            lectureMap.put(rowData.materialCode, rowData);
        }
        Map<String, LectureTestTable> testMap = new HashMap<>();
        for (LectureTestTable rowData : testStatistic) {
            testMap.put(rowData.materialCode, rowData);
        }
        for (TagItem item : collection) {
            ActivityRow activityRecord = new ActivityRow();
            // Every field is reset first, so an item without matching rows yields empty strings
            // and zeros whatever ActivityRow's own defaults are.
            activityRecord.subject = "";
            activityRecord.materialCode = "";
            activityRecord.materialType = "";
            activityRecord.timeSpent = 0;
            activityRecord.viewCount = 0;
            activityRecord.completionLevel = 0;
            activityRecord.stateFirst = 0;
            activityRecord.stateSecond = 0;
            activityRecord.firstScore = 0;
            activityRecord.firstTimeSpent = 0;
            activityRecord.bestScore = 0;
            activityRecord.attemptCount = 0;
            activityRecord.lastDate = 0;

            activityRecord.materialCode = item.getMaterialCode();
            // materialType stays empty for items without a file.
            if (item.hasFile()) {
                activityRecord.materialType = item.file.FileType;
            }
            activityRecord.subject = item.examSubject.name;
            activityRecord.subject = item.getSubject();
            if (lectureMap.containsKey(activityRecord.materialCode)) {
                LectureActivityTable rowData = lectureMap.get(activityRecord.materialCode);
                activityRecord.viewCount = rowData.viewCount;
                activityRecord.timeSpent = rowData.timeSpent;
                activityRecord.completionLevel = rowData.completionLevel;
                if (!BlankChecker.isBlank(rowData.stateData)) {
                    StateData stateData = new StateData(rowData.stateData);
                    activityRecord.stateFirst = stateData.first;
                    activityRecord.stateSecond = stateData.second;
                }
            }
            if (testMap.containsKey(activityRecord.materialCode)) {
                LectureTestTable rowData = testMap.get(activityRecord.materialCode);
                activityRecord.attemptCount = rowData.attemptCount;
                activityRecord.firstScore = rowData.firstScore;
                activityRecord.firstTimeSpent = rowData.firstTimeSpent;
                activityRecord.bestScore = rowData.bestScore;
                // lastDate is narrowed from long to int here.
                activityRecord.lastDate = (int) rowData.lastDate;
            }
            activityRecords.add(activityRecord);
        }
        return activityRecords;
    }

    private static class SaveListener implements FrameListener {

        final List newList;
        final Runnable callback;

        public SaveListener(List newList, Runnable callback) {
            this.newList = newList;
            this.callback = callback;
        }

        @Override
        public final void onFrameStart() {}

        @Override
        public final void onFrameEnd() {
            // A null callback is allowed; then only the write takes place.
            if (this.callback != null) {
                this.callback.run();
            }
        }

        @Override
        public final void onFrameError() {
            AppDB db = AppDB.getDatabase();

            // Any exception from updateAll is caught and dropped, so onFrameEnd and the callback
            // get no sign that the write failed.
            try {
                db.lectureActivityDao().updateAll(this.newList);
            } catch (Exception e) {
            }

        }
    }
}
