/*
 * Reads one encrypted report asset into ReportContent during onCreate, on the main thread, then
 * gives the spinner one label per question. Labels and questions share their order, so spinner
 * position i stands for questions index i. Showing the chosen question and closing are handled by
 * ItemSelectionHandler and ViewClickDispatcher, which receive this activity.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AppUiHelper;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ExamQuestion;
import unnamed.ItemSelectionHandler;
import unnamed.LifelineRandom;
import unnamed.ViewClickDispatcher;

/**
 * The examiners' observations of one subject and year (extras "subject" and "year"), question by
 * question: the spinner picks the question (ItemSelectionHandler kind 4), the close button leaves
 * (ViewClickDispatcher kind 13). The report ships encrypted in rep/<subject>_<year>.tdl; when it
 * cannot be read no question is listed and a message says so.
 */
public class ExaminerContentActivity extends BaseActivity {
    /** The questions of the report, in order. */
    public static final class ReportContent {
        public final ArrayList questions = new ArrayList();
    }

    public Spinner questionSpinner;
    public WebView webView;
    public ReportContent contentData = new ReportContent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String subject = getIntent().getStringExtra("subject");
        String year = getIntent().getStringExtra("year");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        questionSpinner = new Spinner(this);
        webView = new WebView(this);
        Button closeButton = new Button(this);
        closeButton.setText("Close");
        layout.addView(questionSpinner);
        // Zero height with weight 1 lets the page take the space between the spinner and the close
        // button.
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        layout.addView(closeButton);
        setContentView(layout);
        setActivityTitle(subject + " " + year);
        contentData = readContent(subject, year);
        ArrayList labels = new ArrayList();
        // Labels are 1-based: three questions give "Question 1", "Question 2" and "Question 3"; an
        // empty report gives an empty spinner.
        for (int i = 1; i <= contentData.questions.size(); i++) {
            labels.add("Question " + i);
        }
        questionSpinner.setAdapter(AppUiHelper.createSpinnerAdapter(this, labels, true));
        questionSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 4));
        closeButton.setOnClickListener(new ViewClickDispatcher(this, 13));
    }

    /** The report is a JSON list of {question, observation, locked}. */
    ReportContent readContent(String subject, String year) {
        ReportContent content = new ReportContent();
        try {
            // For subject Chemistry the path is reportFolder, a slash, then "Chemistry_" followed
            // by the year and ".tdl".
            String text = AppUtils.readAsset(this, AppConfig.reportFolder + "/" + subject + "_" + year + ".tdl");
            // The decrypted text must be a JSON array of objects; each element is cast to a Map
            // below.
            List items = new Gson().fromJson(LifelineRandom.decrypt(text, "", ""), List.class);
            for (Object item : items) {
                Map map = (Map) item;
                ExamQuestion question = new ExamQuestion();
                // String.valueOf turns a missing key into the text "null" rather than failing.
                question.questionText = String.valueOf(map.get("question"));
                question.observation = String.valueOf(map.get("observation"));
                // Only a JSON true locks the question; a missing or non-boolean value leaves it
                // unlocked.
                question.locked = Boolean.TRUE.equals(map.get("locked"));
                content.questions.add(question);
            }
        } catch (RuntimeException e) {
            AppUiHelper.showMessage(this, "This report could not be read.", "Examiners' Report");
        }
        return content;
    }

    @Override
    public String getPageName() {
        return "examiner_report_content";
    }
}
