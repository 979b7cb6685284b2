package com.gallatec.qualera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.NotifyTable;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.AppState;
import unnamed.CatalogLoader;
import unnamed.DayPlan;
import unnamed.PayloadBuilder;
import unnamed.RecommendationFilter;
import unnamed.SchoolCatalog;
import unnamed.SchoolInfo;
import unnamed.SchoolItem;
import unnamed.StartAction;
import unnamed.StudyPlan;
import unnamed.StudyTask;
import unnamed.SubjectRule;
import unnamed.TaggedHolder;

/**
 * The study tools reached from the home screen: classroom, study plan, examiners' report, science
 * note, literature, school adviser, course recommender, virtual labs and the notification inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyToolsTest {

    static <T extends android.app.Activity> T open(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        AppStart.settle(300);
        return activity;
    }

    /** Waits for a dialog showing the text (its title or message), up to 10 s. */
    static Dialog waitForDialog(String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            AppStart.settle(100);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog showing " + text);
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    static SharedPreferences prefs() {
        return (SharedPreferences) PayloadBuilder.getInstance().prefs;
    }

    @Test
    public void classroomOffersStudyPlanAndOpensIt() throws Exception {
        prefs().edit().remove(StudyPlan.PREF_KEY).commit();
        ClassroomActivity classroom = open(ClassroomActivity.class);
        // no timetable saved: the prompt comes 300 ms after the screen opens
        Dialog prompt = waitForDialog("no study plan yet");
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(100);
        assertEquals(StudyPlanActivity.class.getName(), shadowOf(classroom).getNextStartedActivity().getComponent().getClassName());

        classroom.findViewById(R.id.studyPlanButton).performClick();
        assertEquals(StudyPlanActivity.class.getName(), shadowOf(classroom).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studyPlanIsCreatedSavedAndShown() throws Exception {
        // the exam catalogue's subjects, as the loader reads them from the bank
        assertEquals(Arrays.asList("Mathematics", "English Language", "Basic Science"), AppState.getInstance().subjectCatalog.names);
        prefs().edit().remove(StudyPlan.PREF_KEY).commit();
        {
            StudyPlanActivity activity = open(StudyPlanActivity.class);
            // without a saved plan the subject picker opens first
            Dialog picker = waitForDialog("Select Subject");
            ListView list = findList(picker.getWindow().getDecorView());
            shadowOf(list).performItemClick(0);
            shadowOf(list).performItemClick(1);
            ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Dialog form = waitForDialog("Create Study Plan");
            clickText(form.getWindow().getDecorView(), "Create");
            AppStart.settle(500);

            StudyPlan saved = TaggedHolder.loadUserTimetable();
            // today to today + 60 days, every day a study day, both subjects each day
            assertEquals(61, saved.days.size());
            assertEquals(Arrays.asList("Mathematics", "English Language"), titles(saved.getDay(
                    LocalDate.now().getYear(), LocalDate.now().getMonthOfYear(), LocalDate.now().getDayOfMonth())));
            assertTrue(activity.eventDurationView.getText().toString().startsWith("Estimated Study Time"));
            assertEquals("0 of 122 tasks completed", activity.completionTitleView.getText().toString());

            // today's first task ticked done is saved at once
            activity.tasksContainer.getChildAt(0).findViewById(R.id.task_done).performClick();
            DayPlan today = TaggedHolder.loadUserTimetable().getDay(
                    LocalDate.now().getYear(), LocalDate.now().getMonthOfYear(), LocalDate.now().getDayOfMonth());
            assertTrue(((StudyTask) today.tasks.get(0)).completed);
            assertFalse(today.isCompleted());
        }
    }

    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void studyPlanSchedulesSubjectsOnStudyDaysOnly() {
        // Monday 1 June 2026 to Sunday 14 June 2026, Mondays and Wednesdays, 3 June a holiday
        LocalDate start = new LocalDate(2026, 6, 1);
        StudyPlan plan = StudyPlan.create(start, start.plusDays(13), Arrays.asList(1, 3),
                Arrays.asList("Biology", "Chemistry", "Physics"), Arrays.asList(new LocalDate(2026, 6, 3)), null);

        assertEquals(3, plan.days.size());
        assertTrue(plan.hasDay(2026, 6, 1));
        assertFalse(plan.hasDay(2026, 6, 3));
        assertTrue(plan.hasDay(2026, 6, 8));
        assertTrue(plan.hasDay(2026, 6, 10));
        // two subjects a day, taken in turn
        assertEquals(Arrays.asList("Biology", "Chemistry"), titles(plan.getDay(2026, 6, 1)));
        assertEquals(Arrays.asList("Physics", "Biology"), titles(plan.getDay(2026, 6, 8)));
        assertEquals(90, plan.getDay(2026, 6, 10).getTotalMinutes());

        // a day is completed only when all its tasks are done; a past open day is overdue
        DayPlan first = plan.getDay(2026, 6, 1);
        ((StudyTask) first.tasks.get(0)).completed = true;
        assertFalse(first.isCompleted());
        ((StudyTask) first.tasks.get(1)).completed = true;
        assertTrue(first.isCompleted());
        DayPlan past = new DayPlan(DayPlan.toTimestamp(new LocalDate(2020, 1, 1)));
        past.tasks.add(new StudyTask("Biology", "Cells", "", 45));
        assertTrue(past.isOverdue());

        // saved and read back with the same days and done flags
        plan.save();
        StudyPlan saved = TaggedHolder.loadUserTimetable();
        assertEquals(3, saved.days.size());
        assertTrue(saved.getDay(2026, 6, 1).isCompleted());
        assertFalse(saved.getDay(2026, 6, 8).isCompleted());
    }

    static List<String> titles(DayPlan day) {
        List<String> titles = new ArrayList<>();
        for (Object task : day.tasks) {
            titles.add(((StudyTask) task).title);
        }
        return titles;
    }

    @Test
    public void examinersReportSaysItCannotReadTheEncryptedIndex() throws Exception {
        ExaminerActivity activity = open(ExaminerActivity.class);
        waitForDialog("could not be read");
        assertEquals(0, activity.subjectSpinner.getCount());
    }

    @Test
    public void scienceNoteOpensWithRecognitionOff() throws Exception {
        NoteActivity activity = open(NoteActivity.class);
        assertEquals(66, activity.glyphSet.pathsByGlyph.size());
        // the recogniser's models cannot be loaded here, and the product is not activated
        assertFalse(activity.recognitionModel.ready);
        assertFalse(activity.recognizerController.enabled);
        assertEquals("", activity.recognitionModel.recognize(new ArrayList(Arrays.asList(new ArrayList()))));
    }

    @Test
    public void literatureListIsEmptyWhenTheBooksCannotBeDecrypted() throws Exception {
        LiteratureActivity activity = open(LiteratureActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(activity.getTitle().toString().endsWith("Literature Books"));
    }

    @Test
    public void schoolAdviserLoadsWithNoCatalogues() throws Exception {
        SchoolAdviserActivity activity = open(SchoolAdviserActivity.class);
        AppStart.settle(1000);
        assertNotNull(activity.cachedResults);
        assertTrue(activity.cachedResults.isEmpty());
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void courseRecommenderFindsNoCourseWithoutCatalogues() throws Exception {
        RecommendCoursesActivity activity = open(RecommendCoursesActivity.class);
        assertEquals("A", activity.recommendationData.waecGrades.get("English Language"));
        activity.findViewById(R.id.recommend_btn).performClick();
        waitForDialog("No course is found");
        assertEquals(1, activity.pageState);
    }

    @Test
    public void courseRecommenderFiltersCoursesByTheLearnersChoices() throws Exception {
        SchoolInfo school = new SchoolInfo();
        school.schoolName = "Test University";
        school.ownership = "Federal";
        school.location = "LAGOS";
        school.courses.add(course(school, "Physics", "Sciences", 3, Arrays.asList("Chemistry")));
        school.courses.add(course(school, "Engineering", "Engineering", 3, new ArrayList()));
        SchoolItem medicine = course(school, "Medicine", "Medicine", 1, new ArrayList());
        medicine.subjectRule.addGroup(Arrays.asList("Biology"), 1);
        school.courses.add(medicine);
        SchoolCatalog catalog = new SchoolCatalog("Universities");
        catalog.schools.add(school);
        Field loaded = CatalogLoader.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        ((Map) loaded.get(null)).put(SchoolCatalog.FILES[0], catalog);
        try {
            RecommendCoursesActivity activity = open(RecommendCoursesActivity.class);
            // Chemistry's E is a pass: it counts as a credit only where the course takes it as optional
            assertEquals("{Universities={Sciences={Physics=1}}}", recommend(activity, 5, "Federal"));
            assertEquals(2, activity.pageState);
            // a course above the chosen competition level, or of another owner, is left out
            activity.onBackPressed();
            assertEquals("{}", recommend(activity, 2, "Federal"));
            assertEquals("{}", recommend(activity, 5, "Private"));
        } finally {
            CatalogLoader.clear();
        }
    }

    /** English Language, Mathematics and Physics in the UTME; credits in these and Chemistry. */
    static SchoolItem course(SchoolInfo school, String name, String faculty, int level, List optional) {
        SchoolItem course = new SchoolItem();
        course.school = school;
        course.name = name;
        course.faculty = faculty;
        course.level = level;
        course.subjectRule = new SubjectRule().addGroup(Arrays.asList("English Language", "Mathematics", "Physics"), 3);
        course.creditRule = new SubjectRule().addGroup(Arrays.asList("English Language", "Mathematics", "Physics", "Chemistry"), 4);
        course.optionalSubjects = new ArrayList(optional);
        return course;
    }

    /** Presses Recommend and gives the matches as catalogue, faculty, course and school count. */
    static String recommend(RecommendCoursesActivity activity, int level, String owner) throws Exception {
        AppStart.settle(200);
        RecommendationFilter filters = activity.recommendationData;
        filters.jambSubjects = new ArrayList(Arrays.asList("Physics", "Chemistry", "Mathematics"));
        filters.waecGrades.put("Mathematics", "B");
        filters.waecGrades.put("Physics", "C");
        filters.waecGrades.put("Chemistry", "E");
        filters.competitionLevel = level;
        filters.owners = new ArrayList(Arrays.asList(owner));
        activity.resultFragment.selectedChoices = null;
        activity.findViewById(R.id.recommend_btn).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (activity.resultFragment.selectedChoices == null && System.currentTimeMillis() < end) {
            AppStart.settle(100);
        }
        AppStart.settle(200);
        return activity.resultFragment.selectedChoices.toString().replaceAll("\\[unnamed\\.SchoolItem@[0-9a-f]+\\]", "1");
    }

    @Test
    public void virtualLabsOpenTheScienceAppStorePage() throws Exception {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        new StartAction(home, 12).onClick(null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=com.example.scienceapp", next.getDataString());
    }

    @Test
    public void notificationsShowUnreadMarkThemReadAndDeleteAll() throws Exception {
        AppDB.getDatabase().notifyDao().deleteAll();
        AppDB.getDatabase().notifyDao().insertAll(new ArrayList(Arrays.asList(note("h1", "Welcome", false), note("h2", "Old news", true))));
        NotificationActivity activity = open(NotificationActivity.class);
        AppStart.settle(500);
        assertEquals(2, activity.notificationAdapter.getItemCount());
        // the row unread on opening keeps its dot while the screen is open; showing it stores it as read
        assertEquals(1, activity.notificationAdapter.items.size());
        for (Object row : stored()) {
            assertTrue(((NotifyTable) row).read);
        }

        shadowOf(activity).clickMenuItem(R.id.deleteAllMenu);
        Dialog confirm = waitForDialog(activity.getString(R.string.all_notify_will_be_deleted));
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(500);
        assertEquals(0, stored().size());
        assertEquals(0, activity.notificationAdapter.getItemCount());
    }

    static NotifyTable note(String hash, String title, boolean read) {
        NotifyTable row = new NotifyTable();
        row.hash = hash;
        row.title = title;
        row.body = title + " body";
        row.category = "INFO";
        row.read = read;
        row.entryDate = System.currentTimeMillis() / 1000;
        return row;
    }

    /** The rows of notify_table as read now. */
    static List stored() throws Exception {
        LiveData<Object> rows = AppDB.getDatabase().notifyDao().observeNotifications();
        Observer<Object> none = list -> { };
        rows.observeForever(none);
        AppStart.settle(300);
        rows.removeObserver(none);
        return (List) rows.getValue();
    }
}
