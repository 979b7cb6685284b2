package com.qualera.db;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import unnamed.ExamSummary;
import unnamed.ListTask;
import unnamed.ListenerCallback;
import unnamed.ResultCallback;
import unnamed.ResultListener;
import unnamed.StringPairTask;
import unnamed.SubjectScore;
import unnamed.TaskRunner;
import unnamed.WrappedCallback;

/**
 * Stores the score record of each test, kept per tag and subject.
 */
public class ScoreTable {
    public long id;

    public String tag;
    public String subject;

    public double score;
    /**
     * Score as a fraction of the highest score possible
     */
    public double percent;

    /**
     * Total time spent doing the test.
     */
    public int time;

    /**
     * Last time this entry was saved, in seconds since the epoch.
     */
    @SerializedName("update_date")
    public long updateDate;

    public ScoreTable() {
    }

    private static final ExecutorService SAVE_EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "score-save");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Builds one row per subject plus a "__ALL__" total row, all tagged "Exam Practice", and
     * passes the total row to the result callback. A name missing from subjectScores causes a
     * NullPointerException.
     */
    public static void saveSummaryScores(ExamSummary summary, ResultListener listener) {
        ArrayList<ScoreTable> list = new ArrayList<>();
        for (Object item : summary.subjectNames) {
            String name = (String) item;
            SubjectScore result = (SubjectScore) summary.subjectScores.get(name);
            ScoreTable table = new ScoreTable();
            table.subject = name;
            table.score = result.score;
            // The per-subject percent is cut to float precision; 35 of 40 gives 0.875. A maxScore
            // of 0 yields NaN or Infinity rather than an exception.
            table.percent = (float) (table.score / result.maxScore);
            table.time = result.time;
            table.tag = "Exam Practice";
            list.add(table);
        }
        ScoreTable table = new ScoreTable();
        table.subject = "__ALL__";
        table.score = summary.totalScore;
        // The total percent is not cast to float.
        table.percent = table.score / summary.maxScore;
        table.time = summary.totalTime;
        table.tag = "Exam Practice";
        list.add(table);
        ResultCallback callback = new ListenerCallback(listener, 20, table);
        TaskRunner.execute(new ListTask(2, list), new WrappedCallback(callback, 15));
    }

    public static void loadByTagAndSubject(String tag, String subject, ResultListener listener) {
        TaskRunner.executeWithResult(new StringPairTask(tag, 2, subject), new ListenerCallback(listener, 2));
    }

    public static ScoreTable getOrCreate(String tag, String subject) {
        AppDB db = AppDB.getDatabase();
        ScoreTable table = ((ScoreDao_Impl) db.scoreDao()).findByTagAndSubject(tag, subject);
        if (table == null) {
            table = new ScoreTable();
            table.tag = tag;
            table.subject = subject;
            table.score = 0.0;
            table.time = 0;
            table.percent = 0.0;
            // Seconds, not milliseconds: 12,345 ms becomes 12.
            table.updateDate = System.currentTimeMillis() / 1000;
            // insertScore returns a Long that is unboxed here, so a null result would throw.
            table.id = ((ScoreDao_Impl) db.scoreDao()).insertScore(table);
        }
        return table;
    }

    public static void saveAsync(ScoreTable table) {
        // Runs the read, compare and write off the calling thread, one save at a time.
        SAVE_EXECUTOR.execute(new ScoreSaveTask(table));
    }

    public final boolean isBetterThan(ScoreTable other) {
        // A zero score never replaces a stored one; equal scores go to the shorter time
        if (score == 0.0) return false;
        // This matches the placeholder row getOrCreate inserts, so any nonzero score replaces it.
        // A score of 8 with time 50 beats a stored 8 with time 60; a 7 with time 10 does not.
        if (other.score == 0.0 && other.time == 0) return true;
        if (score > other.score) return true;
        return score == other.score && time < other.time;
    }

    // Same as the no-argument constructor; the argument is ignored
    public ScoreTable(int ignored) {
    }
}
