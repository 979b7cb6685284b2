/*
 * Holds one lecture test row with its Gson field names and offers fetchByMaterialCode, which looks
 * up a row off the calling thread and hands it to a callback. The lookup and the delivery share a
 * one-element array. FetchListener's onFrameError stores the query result there, and onFrameEnd
 * passes the stored value to the callback.
 */
package com.qualera.db;

import com.google.gson.annotations.SerializedName;

import unnamed.DeferredUiAction;
import unnamed.FrameListener;
import unnamed.ListenerHub;
import unnamed.ValueCallback;

public class LectureTestTable {

    public long id;

    @SerializedName("material_code")
    public String materialCode;

    @SerializedName("first_score")
    public int firstScore = 0;

    @SerializedName("best_score")
    public int bestScore = 0;

    @SerializedName("attempt_count")
    public int attemptCount = 0;

    @SerializedName("best_attempt_number")
    public int bestAttemptNumber = 0;

    @SerializedName("first_result")
    public String firstResult = "";

    @SerializedName("best_result")
    public String bestResult = "";

    @SerializedName("first_time_spent")
    public int firstTimeSpent = 0;

    @SerializedName("best_time_spent")
    public int bestTimeSpent = 0;

    @SerializedName("first_date")
    public long firstDate = 0;

    @SerializedName("best_date")
    public long bestDate = 0;

    @SerializedName("last_date")
    public long lastDate = 0;

    @SerializedName("entry_date")
    public long entryDate = 0;

    public static void fetchByMaterialCode(String materialCode, DeferredUiAction callback) {
        // The one-element array carries the result from the step that queries to the step that
        // calls back. If onFrameEnd runs before the query has stored anything, the callback
        // receives null.
        final LectureTestTable[] dataBridge = new LectureTestTable[1];
        ListenerHub listener = new ListenerHub(new FetchListener(dataBridge, materialCode, callback));
        listener.runOnBackground();
    }

    private static class FetchListener implements FrameListener {

        final String materialCode;
        final ValueCallback callback;
        final LectureTestTable[] slot;

        public FetchListener(LectureTestTable[] slot, String materialCode, DeferredUiAction callback) {
            this.slot = slot;
            this.materialCode = materialCode;
            this.callback = callback;
        }

        @Override
        public final void onFrameStart() {}

        @Override
        public final void onFrameEnd() {
            // A null callback is skipped, and the fetched row goes unused.
            if (this.callback != null) {
                this.callback.accept(this.slot[0]);
            }
        }

        @Override
        public final void onFrameError() {
            this.slot[0] = AppDB.getDatabase().lectureTestDao().findByMaterialCode(this.materialCode);
        }
    }
}
