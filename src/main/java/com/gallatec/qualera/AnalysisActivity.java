package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.qualera.db.AppDB;
import com.qualera.db.ResultTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.AppUiHelper;
import unnamed.BaseActivity;
import unnamed.ItemSelectionHandler;
import unnamed.TaskContext;

/**
 * Performance analysis: for the subject chosen in the spinner ("All Subjects" for every result),
 * the number of tests taken and the average, best and latest scores of the saved results. Each
 * change of subject rebuilds the page in the background (ItemSelectionHandler kind 0).
 */
public class AnalysisActivity extends BaseActivity {
    public static final String ALL = "All Subjects";

    public Spinner subjectSpinner;
    public TextView analysisView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        subjectSpinner = new Spinner(this);
        analysisView = new TextView(this);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(analysisView);
        layout.addView(subjectSpinner);
        layout.addView(scroll);
        setContentView(layout);
        setActivityTitle("Performance Analysis");
        ArrayList subjects = new ArrayList();
        subjects.add(ALL);
        subjectSpinner.setAdapter(AppUiHelper.createSpinnerAdapter(this, subjects, true));
        subjectSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 0));
    }

    /**
     * Runs off the main thread: reads the results, then shows the summary on the main thread. A
     * score is the percentage of the marks: of the whole test for all subjects, else of the
     * subject's part; results without the subject are left out.
     */
    public final void runAnalysis(TaskContext context) {
        List results = AppDB.getDatabase().resultDao().getAllResults();
        boolean all = ALL.equals(context.subject);
        ArrayList subjects = new ArrayList();
        int count = 0;
        double total = 0;
        double best = 0;
        double latest = 0;
        long latestDate = Long.MIN_VALUE;
        for (Object row : results) {
            ResultTable result = (ResultTable) row;
            HashMap scores = result.getScoresBySubject();
            HashMap marks = result.getMarksBySubject();
            for (Object subject : scores.keySet()) {
                if (!subjects.contains(subject)) {
                    subjects.add(subject);
                }
            }
            double score;
            if (all) {
                score = result.totalMark > 0 ? result.totalScore * 100.0 / result.totalMark : 0;
            } else if (scores.containsKey(context.subject)) {
                double mark = (Double) marks.get(context.subject);
                score = mark > 0 ? (Double) scores.get(context.subject) * 100.0 / mark : 0;
            } else {
                continue;
            }
            count++;
            total += score;
            best = Math.max(best, score);
            if (result.entryDate > latestDate) {
                latestDate = result.entryDate;
                latest = score;
            }
        }
        final String text = count == 0 ? "No result has been saved for " + context.subject + " yet."
                : String.format(Locale.getDefault(), "%s\n\nTests taken: %d\nAverage score: %.1f%%\nBest score: %.1f%%\nLatest score: %.1f%%",
                context.subject, count, total / count, best, latest);
        runOnUiThread(() -> {
            analysisView.setText(text);
            // The spinner offers every subject found in the results once they are read.
            if (subjectSpinner.getCount() == 1 && subjects.size() > 0) {
                subjects.add(0, ALL);
                subjectSpinner.setAdapter(AppUiHelper.createSpinnerAdapter(this, subjects, true));
            }
        });
    }

    @Override
    public String getPageName() {
        return "performance_analysis";
    }
}
