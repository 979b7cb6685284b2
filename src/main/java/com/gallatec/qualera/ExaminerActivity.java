package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AppUiHelper;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ItemSelectionHandler;
import unnamed.LifelineRandom;
import unnamed.SubjectInfo;
import unnamed.ViewClickDispatcher;

/**
 * The chief examiners' report: pick a subject and one of its years (the year list follows the
 * subject, ItemSelectionHandler kind 3), then open the observations (ViewClickDispatcher kind
 * 12). The report index ships encrypted in rep/mconf.tdl; when it cannot be read the lists stay
 * empty and a message says so.
 */
public class ExaminerActivity extends BaseActivity {
    /** The subjects of the report with the years each has. */
    public static final class ReportIndex {
        public final LinkedHashMap<String, SubjectInfo> subjects = new LinkedHashMap<>();

        public SubjectInfo lookup(String subject) {
            SubjectInfo info = subjects.get(subject);
            return info != null ? info : new SubjectInfo();
        }
    }

    public Spinner subjectSpinner;
    public Spinner yearSpinner;
    public ReportIndex examinerInfo = new ReportIndex();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        subjectSpinner = new Spinner(this);
        yearSpinner = new Spinner(this);
        Button contentButton = new Button(this);
        contentButton.setText("View Report");
        layout.addView(subjectSpinner);
        layout.addView(yearSpinner);
        layout.addView(contentButton);
        setContentView(layout);
        setActivityTitle(AppConfig.replacePlaceholders("[ExamName] Examiners' Report"));
        examinerInfo = readIndex();
        subjectSpinner.setAdapter(AppUiHelper.createSpinnerAdapter(this, new ArrayList(examinerInfo.subjects.keySet()), true));
        subjectSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 3));
        contentButton.setOnClickListener(new ViewClickDispatcher(this, 12));
    }

    /** The index is a JSON map of subject to its list of years. */
    ReportIndex readIndex() {
        ReportIndex index = new ReportIndex();
        try {
            String text = AppUtils.readAsset(this, AppConfig.reportFolder + "/" + AppConfig.configFileName);
            Map map = new Gson().fromJson(LifelineRandom.decrypt(text, "", ""), Map.class);
            for (Object key : map.keySet()) {
                SubjectInfo info = new SubjectInfo();
                info.title = (String) key;
                List years = (List) map.get(key);
                info.years = new String[years.size()];
                for (int i = 0; i < years.size(); i++) {
                    info.years[i] = String.valueOf(years.get(i));
                }
                index.subjects.put(info.title, info);
            }
        } catch (RuntimeException e) {
            AppUiHelper.showMessage(this, "The examiners' report could not be read.", "Examiners' Report");
        }
        return index;
    }

    @Override
    public String getPageName() {
        return "examiner_report";
    }
}
