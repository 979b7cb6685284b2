/*
 * Robolectric tests that open the home screen's study tools and drive each one through its views,
 * dialogs and fields, then check what each screen shows or stores. Most tests call open to build
 * and set up an activity, then poll with AppStart.settle until some state appears, bounded by a
 * ten second wall clock deadline. Dialogs are found by waitForDialog, which reads the text of the
 * latest dialog through texts, and buttons without ids are pressed through clickText. Tests share
 * the PayloadBuilder preferences, AppState.classroomData, CatalogLoader's loaded map, the
 * notification database and a local AppServer, so each test clears or seeds the state it needs
 * first, and several restore it in a finally block.
 */
package com.gallatec.qualera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;
import com.qualera.cqu.LectureFileAttribute;
import com.qualera.db.AppDB;
import com.qualera.db.NotifyTable;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import appserver.AppServer;
import unnamed.AdapterAction;
import unnamed.AnswerItem;
import unnamed.AnswerSubmitter;
import unnamed.AppState;
import unnamed.CatalogLoader;
import unnamed.ClassroomSubject;
import unnamed.DayPlan;
import unnamed.DownloadViewModel;
import unnamed.ItemList;
import unnamed.LectureMaterialFragment;
import unnamed.PayloadBuilder;
import unnamed.RecommendationFilter;
import unnamed.ReviewItem;
import unnamed.SchoolCatalog;
import unnamed.SchoolData;
import unnamed.SchoolInfo;
import unnamed.SchoolItem;
import unnamed.StartAction;
import unnamed.StudyPlan;
import unnamed.StudyTask;
import unnamed.SubjectRule;
import unnamed.TagItem;
import unnamed.TaggedHolder;
import unnamed.UserDataForm;

/**
 * The study tools reached from the home screen: classroom, study plan, examiners' report, science
 * note, literature, school adviser, course recommender, virtual labs and the notification inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyToolsTest {

    /**
     * Builds the activity from an explicit Intent naming its own class and runs Robolectric's
     * setup, which takes it to resumed and visible. The settle(300) after that lets delayed posts
     * run before the caller looks at the screen, such as the classroom prompt that comes 300 ms
     * after opening.
     */
    static <T extends android.app.Activity> T open(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        AppStart.settle(300);
        return activity;
    }

    /** Waits for a dialog showing the text (its title or message), up to 10 s. */
    static Dialog waitForDialog(String text) throws Exception {
        // The deadline is wall clock time, so the loop makes about a hundred settle(100) rounds
        // before it gives up.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            AppStart.settle(100);
            // Only the most recent dialog is checked, so a matching dialog hidden under a newer
            // one is not found.
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The match is a substring test on all visible texts joined together, so a short
            // phrase such as "could not be read" finds a longer title or message.
            if (dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        // An AssertionError fails the calling test with the text it was looking for.
        throw new AssertionError("no dialog showing " + text);
    }

    /**
     * Walks the view tree depth first. A TextView, which includes Buttons and EditTexts, gives its
     * own text plus a newline and is not descended into. Any other non-group view adds an empty
     * string.
     */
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

    /**
     * The preferences come from PayloadBuilder's singleton, cast from its prefs field. Tests
     * remove or put keys here with commit, which writes at once, before opening a screen that
     * reads them.
     */
    static SharedPreferences prefs() {
        return (SharedPreferences) PayloadBuilder.getInstance().prefs;
    }

    @Test
    public void classroomOffersStudyPlanAndOpensIt() throws Exception {
        // The study plan key is removed so the classroom finds no saved timetable and shows its
        // prompt.
        prefs().edit().remove(StudyPlan.PREF_KEY).commit();
        ClassroomActivity classroom = open(ClassroomActivity.class);
        // no timetable saved: the prompt comes 300 ms after the screen opens
        Dialog prompt = waitForDialog("no study plan yet");
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // getNextStartedActivity takes the recorded intent off the queue. The check after the
        // button click therefore sees a new start and not the one made by the prompt.
        AppStart.settle(100);
        assertEquals(StudyPlanActivity.class.getName(), shadowOf(classroom).getNextStartedActivity().getComponent().getClassName());

        classroom.findViewById(R.id.studyPlanButton).performClick();
        assertEquals(StudyPlanActivity.class.getName(), shadowOf(classroom).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studyPlanIsCreatedSavedAndShown() throws Exception {
        // the exam catalogue's subjects, as the loader reads them from the bank
        assertEquals(Arrays.asList("Mathematics", "English Language", "Basic Science"), AppState.getInstance().subjectCatalog.names);
        // With no saved plan, the study plan screen starts from the subject picker instead of a
        // calendar.
        prefs().edit().remove(StudyPlan.PREF_KEY).commit();
        {
            StudyPlanActivity activity = open(StudyPlanActivity.class);
            // without a saved plan the subject picker opens first
            Dialog picker = waitForDialog("Select Subject");
            ListView list = StartFlowTest.findView(picker.getWindow().getDecorView(), ListView.class);
            // Each item click toggles a multi choice row. Positions 0 and 1 are Mathematics and
            // English Language in the catalogue checked above.
            shadowOf(list).performItemClick(0);
            shadowOf(list).performItemClick(1);
            ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Dialog form = waitForDialog("Create Study Plan");
            clickText(form.getWindow().getDecorView(), "Create");
            // The 500 ms settle gives the created plan time to be saved before it is read back
            // below.
            AppStart.settle(500);

            StudyPlan saved = TaggedHolder.loadUserTimetable();
            // today to today + 60 days, every day a study day, both subjects each day
            assertEquals(61, saved.days.size());
            assertEquals(Arrays.asList("Mathematics", "English Language"), titles(saved.getDay(
                    LocalDate.now().getYear(), LocalDate.now().getMonthOfYear(), LocalDate.now().getDayOfMonth())));
            assertTrue(activity.eventDurationView.getText().toString().startsWith("Estimated Study Time"));
            // 61 study days with two subjects each gives 2 × 61 = 122 tasks.
            assertEquals("0 of 122 tasks completed", activity.completionTitleView.getText().toString());

            // today's first task ticked done is saved at once
            activity.tasksContainer.getChildAt(0).findViewById(R.id.task_done).performClick();
            // The plan is read back from storage and not from the screen, which shows that the
            // tick was saved at once.
            DayPlan today = TaggedHolder.loadUserTimetable().getDay(
                    LocalDate.now().getYear(), LocalDate.now().getMonthOfYear(), LocalDate.now().getDayOfMonth());
            assertTrue(((StudyTask) today.tasks.get(0)).completed);
            // The day stays open because its second task is not ticked.
            assertFalse(today.isCompleted());
        }
    }

    /**
     * Clicks the first TextView, in depth first order, whose text equals the given text and which
     * has a click listener. Labels without listeners are skipped, so a title with the same wording
     * does not stop the search. contentEquals compares the characters, so styled text still
     * matches. Returns false when nothing matched.
     */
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
        // Weekday numbers follow Joda's ISO counting, where Monday is 1 and Wednesday is 3. From 1
        // to 14 June the study days would be the 1st, 3rd, 8th and 10th. The 3rd is a holiday,
        // which leaves 3 days. The null catalogue means no bank topics are looked up.
        StudyPlan plan = StudyPlan.create(start, start.plusDays(13), Arrays.asList(1, 3),
                Arrays.asList("Biology", "Chemistry", "Physics"), Arrays.asList(new LocalDate(2026, 6, 3)), null);

        assertEquals(3, plan.days.size());
        assertTrue(plan.hasDay(2026, 6, 1));
        assertFalse(plan.hasDay(2026, 6, 3));
        assertTrue(plan.hasDay(2026, 6, 8));
        assertTrue(plan.hasDay(2026, 6, 10));
        // two subjects a day, taken in turn
        assertEquals(Arrays.asList("Biology", "Chemistry"), titles(plan.getDay(2026, 6, 1)));
        // Subjects rotate through the list two at a time: the 1st takes Biology and Chemistry, so
        // the 8th starts again at Physics and wraps round to Biology.
        assertEquals(Arrays.asList("Physics", "Biology"), titles(plan.getDay(2026, 6, 8)));
        // The two tasks of that day add up to 90 minutes.
        assertEquals(90, plan.getDay(2026, 6, 10).getTotalMinutes());

        // a day is completed only when all its tasks are done; a past open day is overdue
        DayPlan first = plan.getDay(2026, 6, 1);
        ((StudyTask) first.tasks.get(0)).completed = true;
        assertFalse(first.isCompleted());
        ((StudyTask) first.tasks.get(1)).completed = true;
        assertTrue(first.isCompleted());
        // The day is built from a timestamp for 1 January 2020. With one open task and a date in
        // the past, it counts as overdue.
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

    @Test
    public void studyPlanWalksThroughTheBankTopicsOfEachSubject() {
        // the screen's catalogue: two bank subjects on Monday 1 and Tuesday 2 June 2026
        LocalDate start = new LocalDate(2026, 6, 1);
        // Passing the screen's subject catalogue in place of null makes each task's description a
        // bank topic. With two subjects on each of two days, Mathematics gets Number and then
        // Algebra, and English Language gets Grammar and then Vocabulary, so each subject moves to
        // its next topic on its next day.
        StudyPlan plan = StudyPlan.create(start, start.plusDays(1), Arrays.asList(1, 2), Arrays.asList("Mathematics", "English Language"),
                new ArrayList<LocalDate>(), AppState.getInstance().subjectCatalog);

        List<String> topics = new ArrayList<>();
        for (Object day : plan.days) {
            for (Object task : ((DayPlan) day).tasks) {
                topics.add(((StudyTask) task).description);
            }
        }
        assertEquals(Arrays.asList("Number", "Grammar", "Algebra", "Vocabulary"), topics);
    }

    /**
     * Gives a day's task titles in task order, which are the subject names in these plans.
     */
    static List<String> titles(DayPlan day) {
        List<String> titles = new ArrayList<>();
        for (Object task : day.tasks) {
            titles.add(((StudyTask) task).title);
        }
        return titles;
    }

    @Test
    public void studyPlanDateBoxesOpenTheirPickers() throws Exception {
        // The saved plan is cleared so the screen opens without a calendar to show.
        prefs().edit().remove(StudyPlan.PREF_KEY).commit();
        StudyPlanActivity activity = open(StudyPlanActivity.class);
        // the subjects the picker hands on (the picker's own callback) open the form
        new UserDataForm(activity.subjectRepo, 9, activity, new AnswerSubmitter(activity, 16)).onSubjectsLoaded(Arrays.asList("Physics"));
        Dialog form = waitForDialog("Create Study Plan");
        LocalDate today = LocalDate.now();
        // The form's date boxes start at today and today plus 60 days, shown in the "MMMM d, yyyy"
        // pattern, and each box is found by that text.
        for (LocalDate shown : Arrays.asList(today, today.plusDays(60))) {
            assertTrue(clickText(form.getWindow().getDecorView(), shown.toString("MMMM d, yyyy")));
            AppStart.settle(100);
            // Clicking a date box shows a DatePickerDialog, which becomes the latest dialog.
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            assertEquals(shown.getDayOfMonth(), picker.getDatePicker().getDayOfMonth());
            // DatePicker months count from zero, so month 0 is January and the box then shows
            // "January 15, 2030".
            picker.updateDate(2030, 0, 15);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.settle(100);
        }
        // both boxes now hold the picked date
        assertEquals(2, texts(form.getWindow().getDecorView()).split("January 15, 2030", -1).length - 1);
    }

    @Test
    public void studyPlanCalendarHasSevenDaysAWeek() throws Exception {
        StudyPlanActivity activity = open(StudyPlanActivity.class);
        // Child 0 of the calendar container is the first day name cell, Sunday.
        View sunday = activity.calendarContainer.getChildAt(0);
        // the seven day names share the top row, and each week starts under Sunday
        assertEquals(sunday.getTop(), activity.calendarContainer.getChildAt(6).getTop());
        assertEquals(sunday.getLeft(), ((View) activity.dayViews.get(7)).getLeft());
    }

    @Test
    public void studyPlanCompletionTitleFollowsTickedTasks() throws Exception {
        LocalDate today = LocalDate.now();
        // Weekdays 1 to 7 make every day a study day. Today and tomorrow with two subjects give 4
        // tasks. The plan is saved before opening, so the screen shows it and no picker.
        StudyPlan.create(today, today.plusDays(1), Arrays.asList(1, 2, 3, 4, 5, 6, 7), Arrays.asList("Biology", "Chemistry"),
                new ArrayList(), null).save();
        StudyPlanActivity activity = open(StudyPlanActivity.class);
        assertEquals("0 of 4 tasks completed", activity.completionTitleView.getText().toString());
        // Row 1 is today's second task. The settle lets the count in the title be redrawn.
        activity.tasksContainer.getChildAt(1).findViewById(R.id.task_done).performClick();
        AppStart.settle(500);
        assertEquals("1 of 4 tasks completed", activity.completionTitleView.getText().toString());
        // unticked again, the count goes back
        activity.tasksContainer.getChildAt(1).findViewById(R.id.task_done).performClick();
        AppStart.settle(500);
        assertEquals("0 of 4 tasks completed", activity.completionTitleView.getText().toString());
    }

    @Test
    public void classroomLoadLeavesTheClassroomEmptyWhenItsCatalogueCannotBeRead() throws Exception {
        // Clearing the shared classroom data makes the screen load its catalogue again.
        AppState.classroomData = null;
        ClassroomActivity classroom = open(ClassroomActivity.class);
        long end = System.currentTimeMillis() + 10000;
        // The adapter is set only when the load finishes, so the test polls until it appears or
        // the deadline passes.
        while (classroom.adapter == null && System.currentTimeMillis() < end) {
            AppStart.settle(100);
        }
        // the lecture catalogue is read as the config is read, and cannot be decrypted here
        assertNotNull(AppState.classroomData);
        assertEquals(0, classroom.adapter.all.size());
        assertEquals(0, classroom.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void classroomSubjectOpensWithItsMaterialsAndItsDownloadRowAsksForTheFile() throws Exception {
        // a classroom as the catalogue would give it (the catalogue itself cannot be read here)
        ReviewItem physics = new ReviewItem("Physics", true);
        TagItem motion = new TagItem();
        motion.name = "Motion";
        motion.code = "PHY-1";
        motion.file = new LectureFileAttribute();
        motion.file.FileType = LectureFileAttribute.VIDEO_TYPE;
        motion.file.Filename = "motion.mp4";
        physics.units.add(motion);
        // Seeds the shared classroom data with one subject that has one video unit, so the screen
        // does not need to read the catalogue.
        AppState.classroomData = new ClassroomSubject(new ArrayList(Arrays.asList(physics)));
        // The preference holds a JSON array of subject names, which here names the seeded subject.
        prefs().edit().putString("_classroom_subjects_", "[\"Physics\"]").commit();
        try {
            ClassroomActivity classroom = open(ClassroomActivity.class);
            // Clicking the first subject row starts the subject screen, with the subject name in
            // the "subject" extra.
            classroom.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent next = shadowOf(classroom).getNextStartedActivity();
            assertEquals("Physics", next.getStringExtra("subject"));

            // The subject screen is built from the very intent the classroom sent, so its extras
            // are the ones under test.
            ClassroomSubjectActivity subject = Robolectric.buildActivity(ClassroomSubjectActivity.class, next).setup().get();
            AppStart.settle(300);
            assertEquals(Arrays.asList(motion), subject.subjectController.allItems);
            LectureMaterialFragment reader = (LectureMaterialFragment) subject.getSupportFragmentManager().findFragmentByTag("lecture");
            assertEquals("Motion", reader.topicLabel.getText().toString());
            RecyclerView rows = StartFlowTest.findView(reader.viewerContainer, RecyclerView.class);
            // A detached RecyclerView has no size, so it is measured and laid out at 1000 by 1000
            // to create its row holders. Without this, findViewHolderForAdapterPosition would find
            // nothing.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1000, 1000);
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The row's action holds the DownloadViewModel that the click started.
            AnswerItem row = (AnswerItem) ((List) ((ItemList) rows.getAdapter()).items).get(0);
            DownloadViewModel download = ((AdapterAction) row.action).download;
            // the request goes out; no server answers here, so it ends failed
            long end = System.currentTimeMillis() + 10000;
            // Polls until the failed LiveData turns TRUE. Boolean.TRUE.equals also covers a null
            // value before the request ends.
            while (!Boolean.TRUE.equals(download.failed.getValue()) && System.currentTimeMillis() < end) {
                AppStart.settle(100);
            }
            assertEquals(Boolean.TRUE, download.failed.getValue());
            assertEquals(Boolean.FALSE, download.loading.getValue());
        } finally {
            // The shared classroom data and preference are reset even when an assertion fails, so
            // later tests load their own classroom.
            AppState.classroomData = null;
            prefs().edit().remove("_classroom_subjects_").commit();
        }
    }

    @Test
    public void examinersReportSaysItCannotReadTheEncryptedIndex() throws Exception {
        ExaminerActivity activity = open(ExaminerActivity.class);
        waitForDialog("could not be read");
        // With the index unread, the subject spinner has no entries.
        assertEquals(0, activity.subjectSpinner.getCount());
    }

    @Test
    public void scienceNoteOpensWithRecognitionOff() throws Exception {
        NoteActivity activity = open(NoteActivity.class);
        assertEquals(66, activity.glyphSet.pathsByGlyph.size());
        // the recogniser's models cannot be loaded here, and the product is not activated
        assertFalse(activity.recognitionModel.ready);
        assertFalse(activity.recognizerController.enabled);
        // An unready model gives an empty string for one empty stroke list, and does not throw.
        assertEquals("", activity.recognitionModel.recognize(new ArrayList(Arrays.asList(new ArrayList()))));
    }

    @Test
    public void literatureListIsEmptyWhenTheBooksCannotBeDecrypted() throws Exception {
        LiteratureActivity activity = open(LiteratureActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        // Only the end of the title is checked, so whatever comes before "Literature Books" is
        // free to change.
        assertTrue(activity.getTitle().toString().endsWith("Literature Books"));
    }

    @Test
    public void schoolAdviserListsTheSchoolsOfAChosenCourse() throws Exception {
        SchoolAdviserActivity activity = open(SchoolAdviserActivity.class);
        long end = System.currentTimeMillis() + 10000;
        // cachedResults stays null until the shipped catalogues have been read in the background.
        while (activity.cachedResults == null && System.currentTimeMillis() < end) {
            AppStart.settle(100);
        }
        // the courses of the shipped catalogues, in alphabetical order
        assertTrue(activity.cachedResults.containsKey("Law"));
        assertTrue(activity.cachedResults.containsKey("Computer Science"));
        assertFalse(activity.loadingDialog.isShowing());

        // Option 0 gives the schools of any kind, in the order the list shows them.
        assertEquals(Arrays.asList("Eastgate Federal University", "Harmattan State University"), schoolsFor(activity, "Law", 0));
        // Back returns from the results page to the choices page before the next search.
        activity.onBackPressed();
        // one institution kind only: the polytechnics that offer Computer Science
        assertEquals(Arrays.asList("Riverside Federal Polytechnic", "Plateau Hills State Polytechnic"), schoolsFor(activity, "Computer Science", 2));
        // Page 1 of the pager is the results page.
        assertEquals(1, activity.pager.getCurrentItem());
    }

    /** Chooses the course and the institution kind, presses Find Schools and gives the schools listed, in order. */
    static List<String> schoolsFor(SchoolAdviserActivity activity, String course, int option) throws Exception {
        // The spinner's positions follow SchoolData.subjects, so the course is chosen by its index
        // there.
        activity.subjectSpinner.setSelection(Arrays.asList(SchoolData.subjects).indexOf(course));
        activity.optionSpinner.setSelection(option);
        activity.pageOneView.findViewById(R.id.find_button).performClick();
        RecyclerView list = activity.pageTwoView.findViewById(R.id.recyclerView);
        long end = System.currentTimeMillis() + 10000;
        // The results list gets its adapter only when the search finishes, so a null adapter means
        // still searching.
        while (list.getAdapter() == null && System.currentTimeMillis() < end) {
            AppStart.settle(100);
        }
        List<String> names = new ArrayList<>();
        for (Object item : ((ItemList) list.getAdapter()).items) {
            names.add(((SchoolItem) item).school.schoolName);
        }
        // The adapter is cleared so that the next call's wait loop waits for a fresh result and
        // does not read this one.
        list.setAdapter(null);
        return names;
    }

    @Test
    public void courseRecommenderGivesDifferentCoursesForDifferentResults() throws Exception {
        RecommendCoursesActivity activity = open(RecommendCoursesActivity.class);
        // Each expected list is the sorted, de-duplicated set of course names from all catalogues
        // for these UTME subjects and grades.
        assertEquals(Arrays.asList("Computer Science", "Computer Science Education", "Mechanical Engineering",
                "Mechanical Engineering Technology"), recommendedCourses(activity, Arrays.asList("Physics", "Chemistry", "Mathematics"),
                "Mathematics", "B", "Physics", "B", "Chemistry", "C", "Further Mathematics", "C"));
        activity.onBackPressed();
        assertEquals(Arrays.asList("English Education", "English and Literary Studies", "Law"), recommendedCourses(activity,
                Arrays.asList("Literature in English", "Government", "Christian Religious Studies"),
                "Literature in English", "B", "Government", "C", "Christian Religious Studies", "C", "Mathematics", "C"));
    }

    // The faculties the learner picks are kept when the choices page comes back after the results.
    @Test
    public void courseRecommenderKeepsTheChosenFacultiesAfterTheResults() throws Exception {
        RecommendCoursesActivity activity = open(RecommendCoursesActivity.class);
        ViewGroup cards = activity.findViewById(R.id.item_container);
        // The third card's select button opens the Faculties list.
        cards.getChildAt(2).findViewById(R.id.select_btn).performClick();
        ListView faculties = ((AlertDialog) waitForDialog("Faculties")).getListView();
        // all are checked at first: Engineering is left out
        faculties.performItemClick(null, 3, 3);
        assertEquals("Engineering", faculties.getItemAtPosition(3));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List jamb = Arrays.asList("Physics", "Chemistry", "Mathematics");
        String[] grades = {"Mathematics", "B", "Physics", "B", "Chemistry", "C", "Further Mathematics", "C"};
        List<String> courses = recommendedCourses(activity, jamb, grades);
        assertEquals(Arrays.asList("Computer Science", "Computer Science Education"), courses);
        activity.onBackPressed();
        // The same list after Back shows that the dropped faculty stays dropped on the next
        // search.
        assertEquals(courses, recommendedCourses(activity, jamb, grades));
    }

    /** Presses Recommend with these UTME subjects and O-level grades (subject, grade, ...); gives the courses found, sorted. */
    static List<String> recommendedCourses(RecommendCoursesActivity activity, List jamb, String... grades) throws Exception {
        // Writes the filters straight into the activity's RecommendationFilter in place of using
        // its pickers. Only English Language is kept from the grades already there, so grades from
        // an earlier call do not leak in. The grades come in subject, grade pairs, and an odd
        // count would index past the array. selectedChoices is set to null so that the wait loop
        // can tell a new result from the last one.
        AppStart.settle(200);
        RecommendationFilter filters = activity.recommendationData;
        filters.jambSubjects = new ArrayList(jamb);
        filters.waecGrades.keySet().retainAll(Arrays.asList("English Language"));
        for (int i = 0; i < grades.length; i += 2) {
            filters.waecGrades.put(grades[i], grades[i + 1]);
        }
        activity.resultFragment.selectedChoices = null;
        activity.findViewById(R.id.recommend_btn).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (activity.resultFragment.selectedChoices == null && System.currentTimeMillis() < end) {
            AppStart.settle(100);
        }
        AppStart.settle(200);
        // Page state 2 is the results page. The no course test shows that it stays at 1 when
        // nothing matches.
        assertEquals(2, activity.pageState);
        // The results are nested maps from catalogue to faculty to course. A TreeSet sorts the
        // course names and merges a course that appears in more than one catalogue or faculty.
        TreeSet<String> courses = new TreeSet<>();
        for (Object byFaculty : activity.resultFragment.selectedChoices.values()) {
            for (Object byCourse : ((Map) byFaculty).values()) {
                courses.addAll(((Map) byCourse).keySet());
            }
        }
        return new ArrayList<>(courses);
    }

    @Test
    public void courseRecommenderFindsNoCourseWithTooFewCredits() throws Exception {
        RecommendCoursesActivity activity = open(RecommendCoursesActivity.class);
        // English Language starts graded A, and it is the only credit when Recommend is pressed at
        // once.
        assertEquals("A", activity.recommendationData.waecGrades.get("English Language"));
        activity.findViewById(R.id.recommend_btn).performClick();
        waitForDialog("No course is found");
        // English Language alone is no course's five credits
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
        // Reaches CatalogLoader's private static loaded map by reflection and puts an empty
        // catalogue under every shipped file name, and the test catalogue under the first. The
        // recommender then sees only this one school. The finally block empties the map again.
        Field loaded = CatalogLoader.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        Map catalogues = (Map) loaded.get(null);
        // this school alone, in place of the shipped catalogues
        for (String file : SchoolCatalog.FILES) {
            catalogues.put(file, new SchoolCatalog(file));
        }
        catalogues.put(SchoolCatalog.FILES[0], catalog);
        try {
            RecommendCoursesActivity activity = open(RecommendCoursesActivity.class);
            // Chemistry's E is a pass: it counts as a credit only where the course takes it as optional
            assertEquals("{Universities={Sciences={Physics=1}}}", recommend(activity, 5, "Federal"));
            assertEquals(2, activity.pageState);
            // a course above the chosen competition level, or of another owner, is left out
            activity.onBackPressed();
            // Competition level 2 leaves out the level 3 Physics course, and owner Private leaves
            // out this Federal school, so both searches give an empty map.
            assertEquals("{}", recommend(activity, 2, "Federal"));
            assertEquals("{}", recommend(activity, 5, "Private"));
        } finally {
            catalogues.clear();
        }
    }

    /** English Language, Mathematics and Physics in the UTME; credits in these and Chemistry. */
    static SchoolItem course(SchoolInfo school, String name, String faculty, int level, List optional) {
        // Builds a course whose UTME rule needs all three of English Language, Mathematics and
        // Physics, and whose credit rule needs all four listed O-level subjects. The optional list
        // decides which passes may count as credits.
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
        // Each course's school list holds one SchoolItem, whose text is the default class name and
        // hash. The pattern turns such a one item list into 1, so the result string compares
        // without hash codes.
        return activity.resultFragment.selectedChoices.toString().replaceAll("\\[unnamed\\.SchoolItem@[0-9a-f]+\\]", "1");
    }

    @Test
    public void virtualLabsCardShowsTheLabListWhoseLabOpensTheScienceApp() throws Exception {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The constructor's arguments are used as they stand. Clicking with a null view opens the
        // virtual labs dialog.
        new StartAction(home, 12).onClick(null);
        Dialog labs = waitForDialog("Physics Virtual Lab");
        assertTrue(texts(labs.getWindow().getDecorView()).contains("Virtual Labs"));
        RecyclerView list = StartFlowTest.findView(labs.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount());
        // The single lab row opens the science app's store page through an ACTION_VIEW intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=com.example.scienceapp", next.getDataString());
    }

    @Test
    public void notificationsShowUnreadMarkThemReadAndDeleteAll() throws Exception {
        // The table is emptied first, so the counts below cover only the two rows inserted here.
        AppDB.getDatabase().notifyDao().deleteAll();
        AppDB.getDatabase().notifyDao().insertAll(new ArrayList(Arrays.asList(note("h1", "Welcome", false), note("h2", "Old news", true))));
        NotificationActivity activity = open(NotificationActivity.class);
        AppStart.settle(500);
        // Both rows are listed, the one that was unread and the one that was already read.
        assertEquals(2, activity.notificationAdapter.getItemCount());
        // the row unread on opening keeps its dot while the screen is open; showing it stores it as read
        assertEquals(1, activity.notificationAdapter.items.size());
        for (Object row : stored()) {
            assertTrue(((NotifyTable) row).read);
        }

        // The delete all menu item asks for confirmation before anything is removed.
        shadowOf(activity).clickMenuItem(R.id.deleteAllMenu);
        Dialog confirm = waitForDialog(activity.getString(R.string.all_notify_will_be_deleted));
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(500);
        // The stored rows and the list both end empty after the confirmation.
        assertEquals(0, stored().size());
        assertEquals(0, activity.notificationAdapter.getItemCount());
    }

    @Test
    public void notificationFormPostsAndItsRowShowsTheReply() throws Exception {
        // A local AppServer takes the form post. It is stopped in the finally block.
        AppServer server = ServerHost.start();
        ActivityController<NotificationActivity> screen = null;
        try {
            AppDB.getDatabase().notifyDao().deleteAll();
            NotifyTable row = note("h3", "Scholarship", false);
            // The action is a JSON array with one INFO button labelled Apply, keyed scholarship.
            // Its payload is a JSON string, with escaped quotes, describing a form with one text
            // field labelled School and keyed school.
            row.action = "[{\"type\":\"INFO\",\"label\":\"Apply\",\"key\":\"scholarship\","
                    + "\"payload\":\"[{\\\"type\\\":\\\"text\\\",\\\"label\\\":\\\"School\\\",\\\"key\\\":\\\"school\\\"}]\"}]";
            AppDB.getDatabase().notifyDao().insertAll(new ArrayList(Arrays.asList(row)));
            screen = Robolectric.buildActivity(NotificationActivity.class).setup();
            NotificationActivity activity = screen.get();
            // The longer settle gives the row time to be read from the database and bound before
            // its button is looked up.
            AppStart.settle(800);
            View apply = activity.recyclerView.getChildAt(0).findViewById(R.id.left_button);
            apply.performClick();
            Dialog form = waitForDialog(activity.getString(R.string.provide_info));
            StartFlowTest.findView(form.getWindow().getDecorView(), EditText.class).setText("Kings College");
            ((AlertDialog) form).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // the server keeps the form and its answer is shown, then stored in the row's button
            waitForDialog("school: Kings College");
            // The server keeps each user's forms by action key and then by field key.
            assertEquals("Kings College", server.users.all().get(0).forms.get("scholarship").get("school"));
            AppStart.settle(500);
            assertTrue(((NotifyTable) stored().get(0)).action.contains("school: Kings College"));
            // The reply dialog is dismissed so the next waitForDialog sees only the dialog opened
            // by the second click.
            ShadowDialog.getLatestDialog().dismiss();
            activity.recyclerView.getChildAt(0).findViewById(R.id.left_button).performClick();
            assertTrue(waitForDialog("We received your answers").isShowing());
        } finally {
            // a screen left open would go on marking the next test's rows read
            if (screen != null) {
                screen.destroy();
            }
            server.stop();
        }
    }

    /**
     * Makes an INFO notification row whose body is its title plus " body". The entry date is the
     * current time in whole seconds.
     */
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
