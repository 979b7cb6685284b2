/*
 * Shows a study plan as a month calendar with the tasks for a chosen day, and can print the whole
 * plan as an HTML table. onCreate builds a seven-column flexbox grid of weekday headers and 42 day
 * buttons, restores the saved subject choice from shared preferences, then either loads the stored
 * timetable or asks the user to pick subjects. refreshCalendar labels the grid for displayedMonth
 * and marks planned days. selectDayView maps a button back to a date and fills the task rows from
 * that day's plan, and shiftMonth changes month and re-selects selectedDate. refreshCalendar,
 * findDayViewFor and selectDayView all rely on the same cell order in dayViews, with the grid
 * starting on the Sunday on or before the first of the month.
 */
package com.gallatec.qualera;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotro.nicev.NiceRoundLabel;
import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.RoundIndicator;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.gallatec.examguide.ncee.R;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import unnamed.StudyTaskAdapter;
import unnamed.UserDataForm;
import unnamed.AnswerSubmitter;
import unnamed.AppConfig;
import unnamed.FragmentHolder;
import unnamed.AppState;
import unnamed.ResourceColors;
import unnamed.TaggedHolder;
import unnamed.CoreUtil;
import unnamed.IntentUtil;
import unnamed.StudyPlan;
import unnamed.SubjectCatalog;
import unnamed.SelectionDialog;
import unnamed.ButtonStyleContext;
import unnamed.DayPlan;
import unnamed.PayloadBuilder;
import unnamed.AppUtils2;
import unnamed.NumberUtil;
import unnamed.PrintDialogShowListener;
import unnamed.QuestionNumberButton;
import unnamed.AlertDialogBuilder;
import unnamed.AppAlertDialog;
import unnamed.StudyPlanClickListener;
import unnamed.FlexItemParams;
import unnamed.StudyPlanCallback;
import unnamed.PlanLoadTask;
import unnamed.StudyTask;
import unnamed.TaskRunner;
import unnamed.StudyTaskHolder;

/**
 * Nearly every step reads or writes the shared fields below, so calendar state lives on the
 * activity rather than in the views.
 */
public class StudyPlanActivity extends IntentUtil {
    public TextView dayNameView, monthNameView;
    public FlexboxLayout calendarContainer;
    public LinearLayout tasksContainer;
    public RoundIndicator completionBar;
    public StudyPlan studyPlan = null;
    public TextView completionTitleView;
    public NiceRoundLabel eventDurationView;
    /**
     * Holds the 42 day buttons in grid order, so a button's index equals its getNumber() minus
     * one.
     */
    public ArrayList dayViews = new ArrayList();
    /**
     * Set to the start of today here and in onCreate, and to the first of a month by shiftMonth.
     * Only its year and month are read.
     */
    public DateTime displayedMonth = NumberUtil.startOfDay(DateTime.now());
    public QuestionNumberButton selectedDayView = null;
    public TaggedHolder subjectRepo;
    public static final int defaultIndex = 0;
    public StudyTaskAdapter taskAdapter;
    /**
     * The date last chosen through selectDayView. shiftMonth uses it to keep the same day
     * highlighted when it falls inside the new month's grid.
     */
    public DateTime selectedDate = NumberUtil.startOfDay(DateTime.now());
    public View createButton;

    /**
     * Opens a multi-select dialog over the catalog's subject names with candSubjs pre-ticked, and
     * at least one subject must stay selected. The choice is handed to the UserDataForm built
     * around subjectRepo, so subjectRepo must be set before this is called.
     */
    public final void showSubjectPicker(List candSubjs) {
        TaggedHolder tag = this.subjectRepo;
        AnswerSubmitter ansSub = new AnswerSubmitter(this, 16);
        SelectionDialog dialog = new SelectionDialog(this, "Select Subject",
                ((SubjectCatalog) tag.primary).getSubjectNames(),
                new UserDataForm(tag, 9, this, ansSub));
        dialog.selectedItems = candSubjs;
        dialog.itemName = "Subject";
        dialog.minSelection = 1;
        dialog.multiSelect = true;
        dialog.show();
    }

    /**
     * Walks the 42 cells from the grid's first day and returns the button whose date equals day
     * exactly, so day must be at midnight. It returns null when day lies outside the six weeks
     * shown.
     */
    public final QuestionNumberButton findDayViewFor(DateTime day) {
        int month = this.displayedMonth.getYear();
        int year = this.displayedMonth.getMonthOfYear();
        // The local names are swapped, but the values reach the constructor in year, month order.
        DateTime current = new DateTime(month, year,
                1, 0, 0);
        // The grid starts on the Sunday on or before the first of the month
        DateTime begin = current.plusDays(
                -(current.getDayOfWeek() % 7));
        for (int di = 0; di < 6 * 7; di++) {
            QuestionNumberButton btn = (QuestionNumberButton)
                    this.dayViews.get(di);
            if (begin.isEqual(day)) {
                return btn;
            }
            begin = begin.plusDays(1);
        }
        return null;
    }

    /**
     * Moves the focus ring from the previous button to btn, and passing null only clears the
     * selection. The date is rebuilt from the cell index and its day label rather than from stored
     * dates.
     */
    public final void selectDayView(QuestionNumberButton btn) {
        QuestionNumberButton oldBtn = this.selectedDayView;
        if (oldBtn != null) {
            oldBtn.setIsFocused(false);
            oldBtn.invalidate();
        }
        if (btn == null) {
            this.selectedDayView = btn;
            return;
        }
        btn.setIsFocused(true);
        btn.invalidate();
        this.selectedDayView = btn;
        // r is the 1-based cell index and c is the day shown. Leading cells from the previous
        // month have a large day in an early cell, so c > r. In-month cells have r - c equal to
        // the first day's weekday offset (0 to 6). Trailing next-month cells have r - c of at
        // least the month length, so at least 28. For example, cell 35 showing 2 gives 33, which
        // is the next month.
        int r = btn.getNumber();
        int c = NumberUtil.parseInt(btn.getText());
        int x, y;
        x = this.displayedMonth.getYear();
        y = this.displayedMonth.getMonthOfYear();
        if (c > r) y--;
        else if (r - c >= 28) y++;
        // Stepping back from January or forward from December crosses a year, so December 2024
        // plus one becomes January 2025.
        if (y < 1) {
            y = 12;
            x--;
        } else if (y > 12) {
            y = 1;
            x++;
        }
        DateTime dateDT = new DateTime(x, y,
                c, 0, 0);
        dayNameView.setText(dateDT.toString("EEEE dd"));
        x = dateDT.getYear();
        y = dateDT.getMonthOfYear();
        int d = dateDT.getDayOfMonth();
        boolean canEdit = false;

        this.selectedDate = dateDT;
        // With no plan loaded, only the label changes, and the task rows are left as they were.
        if (this.studyPlan == null) {
            this.eventDurationView.setText("No events");
        } else {
            if (!this.studyPlan.hasDay(x, y, d)) {
                this.eventDurationView.setText("No events");
                // The list is cleared in place because the adapter keeps this same list object.
                ArrayList items = (ArrayList) this.taskAdapter.items;
                items.clear();
                items.addAll(new ArrayList());
                this.taskAdapter.notifyChanged();
            } else {
                DayPlan dsPlan;
                dsPlan = this.studyPlan.getDay(x, y, d);
                String text = "Estimated Study Time: " +
                        NumberUtil.formatDuration(dsPlan.getTotalMinutes()*60);
                this.eventDurationView.setText(text);
                DateTime today = NumberUtil.startOfDay(DateTime.now());
                // Only today and later days get editable rows. On days without a plan the previous
                // editable flag is kept.
                if (dateDT.isAfter(today) ||
                        dateDT.isEqual(today))
                    canEdit = true;
                this.taskAdapter.editable = canEdit;
                ArrayList items = (ArrayList) this.taskAdapter.items;
                items.clear();
                items.addAll(dsPlan.tasks);
                this.taskAdapter.notifyChanged();
            }
            // Rebuild the task rows from the adapter's current items
            this.tasksContainer.removeAllViews();
            // Rows are inflated directly into a LinearLayout rather than a scrolling list, and
            // each index is bound through the adapter's own holder and bind logic.
            for (int ti = 0; ti < ((ArrayList) this.taskAdapter.items).size(); ti++) {
                ViewGroup row = (ViewGroup) LayoutInflater.from(this.tasksContainer.getContext())
                        .inflate(R.layout.lecture_study_plan_adapter, this.tasksContainer, false);
                StudyTaskHolder holder = new StudyTaskHolder(this.taskAdapter, row);
                this.taskAdapter.bind(holder, ti);
                View rowView = holder.view;
                this.tasksContainer.addView(rowView, rowView.getLayoutParams());
            }
        }
    }

    /**
     * The field is assigned before the background task starts, so anything that reads studyPlan
     * sees the new plan at once. The adapter's onChanged hook calls this again with the current
     * plan.
     */
    public final void loadStudyPlan(StudyPlan obj) {
        this.studyPlan = obj;
        SubjectCatalog opt = AppState.getInstance().subjectCatalog;
        StudyPlanCallback listener = new StudyPlanCallback(this, 0);
        TaskRunner.run(
                new PlanLoadTask(obj, 25, opt),
                new StudyPlanCallback(listener, 2));
    }

    /**
     * Rolls the year when the month passes 1 or 12. The wrap sets the month to exactly 12 or 1, so
     * the result is exact only for one-month steps, as from January 2024 back to December 2023.
     */
    public final void shiftMonth(int off) {
        int g = this.displayedMonth.getYear();
        int h = this.displayedMonth.getMonthOfYear() + off;
        if (h < 1) {
            g--;
            h = 12;
        } else if (h > 12) {
            g++;
            h = 1;
        }
        this.displayedMonth = new DateTime(g, h,
                1, 0, 0);
        refreshCalendar();
        // If selectedDate is not within the new six-week grid, findDayViewFor returns null and the
        // selection is cleared.
        selectDayView(findDayViewFor(selectedDate));
    }

    /**
     * Relabels all 42 cells for displayedMonth. Days from neighbouring months become invisible but
     * keep their space, so the weekday columns stay aligned.
     */
    public final void refreshCalendar() {
        int year = this.displayedMonth.getYear();
        int monthIndex = this.displayedMonth.getMonthOfYear();
        DateTime cur = new DateTime(year, monthIndex,
                1, 0, 0);
        DateTime begin = cur.plusDays(-(cur.getDayOfWeek() % 7));
        ResourceColors.getColor(this, R.color.colorGrayTheme);
        DateTime now = NumberUtil.startOfDay(DateTime.now());
        for (int di = 0; di < 6 * 7; di++) {
            QuestionNumberButton btn = (QuestionNumberButton) this.dayViews.get(di);
            btn.setText(begin.getDayOfMonth() + "");
            // This marks the cell that is today.
            btn.setAttempted(now.isEqual(begin.toInstant()));

            if (begin.getMonthOfYear() != monthIndex) {
                btn.setVisibility(View.INVISIBLE);
            } else {
                btn.setVisibility(View.VISIBLE);
            }
            boolean completed = false;
            if (this.studyPlan == null) {
                btn.setAddMark(false);
            } else if (this.studyPlan.hasDay(begin.getYear(),
                    begin.getMonthOfYear(), begin.getDayOfMonth())) {
                DayPlan daySP = this.studyPlan.getDay(begin.getYear(),
                        begin.getMonthOfYear(), begin.getDayOfMonth());
                completed = daySP.isCompleted();
                // Past planned days and completed days get a mark. Its score is 1 when completed
                // and 0 when the day passed unfinished, and future planned days that are not
                // complete stay unmarked.
                if (begin.isBefore(now) || completed) {
                    btn.setAddMark(true);
                    btn.setScore(completed ? 1.0f : 0.f);
                } else {
                    btn.setAddMark(false);
                }
            } else {
                btn.setAddMark(false);
            }
            begin = begin.plusDays(1);
            btn.invalidate();
        }
        this.monthNameView.setText(this.displayedMonth.toString("MMMM yyyy"));


    }

    @Override
    public final String getPageName() {
        return "study_plan";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_plan);
        setPageTitle(getString(R.string.study_plan));
        this.completionBar = ((RoundIndicator)
                findViewById(R.id.completion_bar));
        this.completionTitleView = ((TextView)
                findViewById(R.id.completion_title_view));
        this.calendarContainer = ((FlexboxLayout)
                findViewById(R.id.calender_container));
        this.monthNameView = ((TextView) findViewById(
                R.id.month_name_view));
        this.dayNameView = ((TextView)
                findViewById(R.id.day_name_view));
        View prevBTN = (RoundButton) findViewById(R.id.previous_button),
                nextBTN = (RoundButton) findViewById(R.id.next_button);
        ViewGroup.LayoutParams cals = calendarContainer.getLayoutParams();
        // The whole screen width is used, not the activity window.
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int small_padding = getResources().getDimensionPixelSize(R.dimen.small_padding);
        int scrWidth = dm.widthPixels;
        // pad counts the container's left padding twice for both sides. ft is one column's share
        // of the width, capped at 60 dp. Example: 1080 px wide, density 3, 24 px small padding and
        // 24 px container padding gives (1080 - 48 - 48) / 7 = 140, under the 180 px cap.
        int pad = calendarContainer.getPaddingLeft() * 2,
                ft = (scrWidth - small_padding * 2 - pad) / 7,
                ht = (int) (60 * AppUtils2.getDensity());
        ft = Math.min(ft, ht);
        int ftm = (int) (AppUtils2.getDensity() * 2);
        // Each cell plus its 2 dp margins on both sides must fit in one column. In the example,
        // ftm = 6 and cellSize = 140 - 12 - 2 = 126, so a cell takes 138 of its 140 px.
        int cellSize = ft - ftm * 2 - 2;
        String names[] = new String[]
                {"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
        FlexItemParams ftParams = new FlexItemParams(cellSize, (int) (AppUtils2.getDensity() * 30));
        ftParams.setMargins(ftm, ftm, ftm, ftm);
        // The container's content area is exactly seven cell widths wide, so the flexbox wraps
        // after every seventh child. This holds both for the header row and for each week.
        cals.width = ft * 7 + pad;
        calendarContainer.setLayoutParams(cals);
        for (String name : names) {
            TextView textView = new TextView(this);
            textView.setText(name);
            textView.setTextColor(ResourceColors.getColor(this,
                    R.color.main_text_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.main_text_size));
            int WC = LinearLayout.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(new LinearLayout.LayoutParams(WC, WC));
            textView.setGravity(Gravity.CENTER_HORIZONTAL |
                    Gravity.CENTER_VERTICAL);
            textView.setTypeface(Typeface.create(
                    textView.getTypeface(), Typeface.BOLD));
            textView.setLayoutParams(ftParams);
            calendarContainer.addView(textView, ftParams);
        }

        // Day cells are square, while the header row used a height of 30 dp.
        ftParams.height = cellSize;
        this.dayViews = new ArrayList();
        // ft and ht are reused here as the corner radius (10 dp) and the focus border width (3
        // dp).
        ft = (int) (AppUtils2.getDensity() * 10);
        float fts = getResources().getDimension(R.dimen.main_text_size);

        ht = (int) (AppUtils2.getDensity() * 3);
        // Six weeks of seven days cover any month. A 31-day month that starts on a Saturday needs
        // 6 + 31 = 37 cells.
        for (int di = 0; di < 6 * 7; di++) {
            ButtonStyleContext ctx;
            ctx = new ButtonStyleContext(this,
                    R.style.quick_number_view);
            QuestionNumberButton btn;
            btn = new QuestionNumberButton(ctx);

            // The 1-based number is what selectDayView compares against the day label to tell
            // which month a cell belongs to.
            btn.setNumber(di + 1);
            btn.setAddTextToMark(false);
            btn.setRadius(ft);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, fts);
            btn.setMarkTextSize(12);
            btn.setFocusBorderSize(ht);

            this.calendarContainer.addView(btn, ftParams);
            this.dayViews.add(btn);
            btn.setOnClickListener(new FragmentHolder(this, 8));
        }
        prevBTN.setOnClickListener(new StudyPlanClickListener(this, 0));
        nextBTN.setOnClickListener(new StudyPlanClickListener(this, 1));
        this.eventDurationView = ((NiceRoundLabel)
                findViewById(R.id.event_duration_view));
        this.tasksContainer = ((LinearLayout)
                findViewById(R.id.tasksContainerView));
        ArrayList eventList = new ArrayList();

        StudyTaskAdapter adapter = new StudyTaskAdapter(0);
        ArrayList adapterItems = new ArrayList();
        adapter.items = adapterItems;
        adapter.editable = false;
        // Any change reported by the adapter reloads the whole current plan.
        adapter.onChanged = () -> loadStudyPlan(studyPlan);
        adapterItems.addAll(eventList);
        this.taskAdapter = adapter;
        this.createButton = findViewById(R.id.createButton);
        // Both start at today's midnight, so the first grid shows the current month with today
        // selected.
        this.displayedMonth = this.selectedDate = NumberUtil.startOfDay(DateTime.now());
        refreshCalendar();
        selectDayView(findDayViewFor(selectedDate));
        SubjectCatalog opt = AppState.getInstance().subjectCatalog;
        TaggedHolder tag;
        // primary holds the subject catalog, and secondary holds the subjects last chosen, which
        // starts as an empty list.
        tag = new TaggedHolder(19);
        tag.secondary = new ArrayList();
        tag.primary = opt;
        SharedPreferences shPref = (SharedPreferences)
                PayloadBuilder.getInstance().preferences;
        String json = shPref.getString("_classroom_subjects_", "");
        if (json.length() > 0) {
            Gson gson = new Gson();
            // Parsing to a raw ArrayList gives Gson's default element types, such as strings,
            // doubles or maps, instead of typed objects. An empty stored string keeps the empty
            // list.
            List list = gson.fromJson(json,
                    ((List) tag.secondary).getClass());
            tag.secondary = list;
        }
        this.subjectRepo = tag;
        this.createButton.setOnClickListener(
                new StudyPlanClickListener(this, 2));
        List data = (List) this.subjectRepo.secondary;
        StudyPlan obj = TaggedHolder.loadUserTimetable();
        // Without a stored timetable, the user is asked to pick subjects right away, with the
        // saved subjects pre-ticked.
        if (obj != null) {
            loadStudyPlan(obj);
        } else {
            showSubjectPicker(data);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.study_plan_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        StudyPlan dsHist;
        int id = item.getItemId();
        List data = (List) this.subjectRepo.secondary;
        // A new plan starts from the current plan's subjects when one exists, otherwise from the
        // saved selection.
        if (id == R.id.newMenu) {
            dsHist = this.studyPlan;
            if (dsHist == null) {
                showSubjectPicker(data);
            } else {
                showSubjectPicker(dsHist.subjects);
            }
        } else if (id == R.id.printMenu) {
            dsHist = this.studyPlan;
            if (dsHist == null) {
                showSubjectPicker(data);
            } else {
                String html, th, td, tr, tbl, ul;
                // Each day's row is appended to this header string, so th ends up holding the
                // whole table body with the header first.
                th = "<tr> <th>S/N</th> <th>Date</th> " +
                        "<th>Events</th> <th>Estimated Study Time</th> " +
                        "<th>Status</th> </tr>";
                int idx = 0;
                for (Object row : dsHist.days) {
                    DayPlan item2 = (DayPlan) row;
                    tr = "<tr>";
                    td = "<td>" + (++idx) + "</td>";
                    tr += td;
                    // timestamp is taken as seconds since the epoch and added to midnight on 1
                    // January 1970 in the default time zone.
                    int sec = (int) item2.timestamp;
                    DateTime date = new DateTime(
                            1970, 1, 1, 0, 0, 0)
                            .plusSeconds(sec);

                    td = "<td>" + date.toString(
                            "EEEE dd, MMMM yyyy") + "</td>";
                    tr += td;
                    ul = "";
                    for (Object entry : item2.tasks) {
                        StudyTask lec = (StudyTask) entry;
                        String li = "<li>";
                        String desc = lec.description;
                        li += lec.title +
                                ": " + desc + "<br>" + lec.note + "</li>";
                        ul += li;
                    }
                    ul = "<ul>" + ul + "</ul>";
                    td = "<td>" + ul + "</td>";
                    tr += td;
                    String timest = NumberUtil.formatDuration(item2.getTotalMinutes() * 60);
                    td = "<td>" + timest + "</td>";
                    tr += td;
                    // Completed takes precedence over overdue, and every other day counts as
                    // pending.
                    String statDat = "Pending";
                    if (item2.isCompleted()) {
                        statDat = "Completed";
                    } else if (item2.isOverdue()) {
                        statDat = "Overdue";
                    }
                    td = "<td>" + statDat + "</td>";
                    tr += td;
                    tr += "</tr>";
                    th += tr;
                }

                tbl = "<div>";
                tbl += "<div><span><b>App Name:</b> </span> " +
                        "<span>" + AppConfig.appName
                        + " " + AppConfig.appVersion + "</span> </div>";
                tbl += "<div><span><b>App Product Key:</b> </span> " +
                        "<span>" + AppConfig.productKey + "</span> </div>";
                UserTable user = UserTable.getInstance();
                tbl += "<div><span><b>Username:</b> </span> <span>" + user.name
                        + "</span> </div><br/>";
                tbl += "<div class=\"table-container\">" +
                        "<table>" + th + "</table></div></div>";
                html = CoreUtil.wrapHtml(tbl, CoreUtil.htmlStyle(""));
                int cid = R.layout.custom_browser;
                ViewGroup root = (ViewGroup) getLayoutInflater().inflate(
                        cid, null, false);
                WebView webView = (WebView) root.findViewById(R.id.webview);
                AlertDialogBuilder dbuilder = new AlertDialogBuilder(this);
                dbuilder.setTitle("Study Plan");
                dbuilder.setView(root);
                dbuilder.setNegativeButton("Close", null);
                dbuilder.setPositiveButton("Save", null);
                // The dialog can close only through its buttons. The show listener receives the
                // dialog and web view.
                dbuilder.params.cancelable = false;
                AppAlertDialog dialog = dbuilder.create();
                dialog.setOnShowListener(new PrintDialogShowListener(dialog, webView));
                dialog.show();
                // The asset base URL lets relative references in the generated page load from the
                // app's bundled assets.
                String baseUri = "file:///android_asset/";
                webView.loadDataWithBaseURL(baseUri, html,
                        "text/html", "utf-8", null);
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
