package com.gallatec.qualera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.BookmarkTable;
import com.qualera.db.ResultTable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AppUtils2;
import unnamed.DialogFactory;
import unnamed.ExamQuestion;
import unnamed.ExamResult;
import unnamed.ExamSection;
import unnamed.NamedFlag;

/**
 * Exam practice and what follows it: choosing an exam, searching the questions, the result
 * history, the performance analysis and the bookmarks, each opened as the home screen's card does.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamPracticeTest {

    /** The saved results and bookmarks start and end empty. */
    @Before
    @After
    public void clearTables() {
        AppDB.getDatabase().resultDao().deleteAll();
        AppDB.getDatabase().bookmarkDao().deleteAll();
    }

    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The first view of that type in the tree, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finished test of two subjects, as the exam screen submits it. */
    private static ExamResult finishedExam(String mode) {
        ArrayList sections = new ArrayList();
        sections.add(section("Mathematics", "2019", new String[][]{{"A", "A", "Algebra"}, {"B", "C", "Algebra"}, {"D", "D", "Geometry"}}));
        sections.add(section("English", "2020", new String[][]{{"B", "B", "Comprehension"}, {"", "A", "Lexis"}}));
        ExamResult exam = new ExamResult(sections, 3600, mode, "UTME", 1200);
        // The name of the registered user who sat it.
        exam.userName = "Ada Obi";
        exam.submit();
        return exam;
    }

    /** Questions given as {user answer, answer, topic}. */
    private static ExamSection section(String subject, String season, String[][] questions) {
        ExamSection section = new ExamSection();
        section.name = section.subject = section.title = subject;
        section.season = season;
        for (int i = 0; i < questions.length; i++) {
            ExamQuestion question = new ExamQuestion();
            question.id = subject + ">" + season + ">" + (i + 1);
            question.number = i + 1;
            question.subject = subject;
            question.season = season;
            question.userAnswer = questions[i][0];
            question.answer = questions[i][1];
            question.topic = questions[i][2];
            question.time = 30;
            section.questions.add(question);
        }
        return section;
    }

    /** Opens the exam list and taps the exam of that row. */
    private static SelectExamActivity chooseExam(int row) throws Exception {
        SelectExamActivity activity = open(SelectExamActivity.class);
        RecyclerView grid = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("SelectExam").getView();
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        grid.getLayoutManager().findViewByPosition(row).performClick();
        settle(300);
        return activity;
    }

    // Job 9: Practice lists the exams of the bank the app ships, with their years and question
    // counts; an exam opens on its subjects, back returns to the list and then leaves the screen.
    @Test
    public void practiceListsTheExamsOfTheBank() throws Exception {
        SelectExamActivity activity = open(SelectExamActivity.class);
        settle(300);
        assertEquals("Select Exam", String.valueOf(activity.getTitle()));
        RecyclerView grid = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("SelectExam").getView();
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        View scholarship = grid.getLayoutManager().findViewByPosition(1);
        assertTrue(StartFlowTest.text(scholarship).startsWith("Scholarship Test - 2021\nMathematics\n6 Questions"));
        scholarship.performClick();
        settle(300);
        Fragment subjects = activity.getSupportFragmentManager().findFragmentByTag("SelectSubject");
        GridLayout cards = subjects.getView().findViewById(R.id.selectedItemsContainer);
        assertEquals(1, cards.getChildCount());
        assertEquals("Mathematics", ((TextView) cards.getChildAt(0).findViewById(R.id.subject_title)).getText().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(300);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SelectExam"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // Job 15: an empty question is refused; a topic search lists the matching questions of the
    // chosen subject in the bank.
    @Test
    public void questionSearchFindsQuestionsOfTheChosenSubject() throws Exception {
        QuestionSearchActivity activity = open(QuestionSearchActivity.class);
        activity.searchButton.performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("Provide a question", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        refused.dismiss();
        activity.subjectSpinner.setSelection(1);
        activity.filterSpinner.setSelection(3);
        activity.questionBox.setText("spell");
        activity.searchButton.performClick();
        settle(500);
        assertEquals(3, activity.resultsAdapter.getItemCount());
        ExamQuestion first = (ExamQuestion) activity.resultsAdapter.results.get(0);
        assertEquals("English Language/2022/3", first.id);
        assertEquals("Spelling", first.topic);
        assertEquals(null, activity.searchDialog);
    }

    // Job 9: the first exam opens on its subjects with their first year and count; Start opens
    // the exam page on the first question, with the time the bank gives the exam. Submit stores
    // the result; the AI tutor then opens on the question.
    @Test
    public void startOpensTheTestOnTheFirstQuestion() throws Exception {
        SelectExamActivity activity = chooseExam(0);
        Fragment subjects = activity.getSupportFragmentManager().findFragmentByTag("SelectSubject");
        subjects.getView().findViewById(R.id.startButton).performClick();
        settle(300);
        Fragment test = activity.getSupportFragmentManager().findFragmentByTag("ExamPractice");
        ExamResult exam = (ExamResult) activity.selectionViewModel.selection.value;
        assertEquals("Practice", exam.mode);
        assertEquals(2700, exam.totalTime);
        assertEquals(new ArrayList<>(Arrays.asList("Mathematics", "English Language", "Basic Science")), exam.subjects);
        for (Object question : exam.getCurrentSection().questions) {
            assertEquals("2022", ((ExamQuestion) question).season);
        }
        TextView number = test.getView().findViewById(R.id.question_no_view);
        assertEquals("Question 1 of 5", number.getText().toString());
        test.getView().findViewById(R.id.submit_button).performClick();
        settle(1000);
        assertEquals("Practice", ((ResultTable) AppDB.getDatabase().resultDao().getAllResults().get(0)).examMode);
        test.getView().findViewById(R.id.aitutorButton).performClick();
        assertEquals(TutorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The year and the topic chosen on a subject's card are the questions the test draws, their
    // options shuffled with the answer kept on its option; each second counts to the question on
    // screen, and the result shows the time spent.
    @Test
    public void chosenYearAndTopicReachTheTestAndTheResultShowsItsTime() throws Exception {
        SelectExamActivity activity = chooseExam(0);
        Fragment subjects = activity.getSupportFragmentManager().findFragmentByTag("SelectSubject");
        View mathematics = ((GridLayout) subjects.getView().findViewById(R.id.selectedItemsContainer)).getChildAt(0);
        ((Spinner) mathematics.findViewById(R.id.spinner_year)).setSelection(1);
        settle(100);
        mathematics.findViewById(R.id.topic_edit_button).performClick();
        // The checks show once the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog topics = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(topics.getListView()).performItemClick(0);
        shadowOf(topics.getListView()).performItemClick(2);
        topics.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 Topic(s): Algebra", ((TextView) mathematics.findViewById(R.id.topic_value)).getText().toString());
        subjects.getView().findViewById(R.id.startButton).performClick();
        settle(300);
        ExamResult exam = (ExamResult) activity.selectionViewModel.selection.value;
        ArrayList questions = exam.getCurrentSection().questions;
        assertEquals(2, questions.size());
        HashMap<String, String> right = new HashMap<>();
        right.put("Mathematics/2023/2", "4");
        right.put("Mathematics/2023/3", "5a");
        for (Object item : questions) {
            ExamQuestion question = (ExamQuestion) item;
            assertEquals("2023", question.season);
            assertEquals("Algebra", question.topic);
            assertEquals(right.get(question.id), question.options[Integer.parseInt(question.answer) - 1]);
        }
        Fragment test = activity.getSupportFragmentManager().findFragmentByTag("ExamPractice");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        test.getView().findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, ((ExamQuestion) questions.get(0)).time);
        assertEquals(2, ((ExamQuestion) questions.get(1)).time);
        test.getView().findViewById(R.id.submit_button).performClick();
        settle(1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Time\n" + AppUtils2.formatClock(5), ((TextView) sheet.findViewById(R.id.total_time_text)).getText().toString());
        assertEquals(5, ((ResultTable) AppDB.getDatabase().resultDao().getAllResults().get(0)).totalTimeSpent);
    }

    /** Saves the report as the exam screen does and waits until the row is stored. */
    private static ResultTable save(ExamResult exam) throws InterruptedException {
        ResultTable[] saved = new ResultTable[1];
        ResultTable.save(exam.report, "Objective", exam.mode, row -> saved[0] = (ResultTable) row);
        long end = System.currentTimeMillis() + 5000;
        while (saved[0] == null && System.currentTimeMillis() < end) {
            settle(50);
        }
        assertNotNull(saved[0]);
        return saved[0];
    }

    // Job 16: saved results are listed with their score, mode and subjects; a result opens again
    // as its sheet, its correction is refused (not activated), two results give an analysis page,
    // and delete all, once confirmed, empties the table and the list.
    @Test
    public void resultHistoryListsAndDeletesSavedResults() throws Exception {
        save(finishedExam("Practice"));
        save(finishedExam("Practice"));
        ResultHistoryActivity activity = open(ResultHistoryActivity.class);
        settle(300);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        LinearLayout card = (LinearLayout) list.getLayoutManager().findViewByPosition(0);
        assertEquals("3/5 (60%)", ((TextView) card.getChildAt(0)).getText().toString());
        // The bank offers sessions, so each result names its exam.
        assertTrue(((TextView) card.getChildAt(1)).getText().toString().startsWith("UTME\nPractice - Objective\nMathematics, English\n"));
        // The sheet shows the score out of 100 and the time spent (150 s of the 3600 s given).
        ((ViewGroup) card.getChildAt(2)).getChildAt(0).performClick();
        settle(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Score\n60/100", ((TextView) sheet.findViewById(R.id.total_score_text)).getText().toString());
        assertEquals("4%", ((TextView) sheet.findViewById(R.id.time_spent_view)).getText().toString());
        String slip = shadowOf(find(sheet.findViewById(R.id.detail_container), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(slip, slip.contains("<tr><td>Mathematics</td><td>40</td><td>1 min 30 sec</td></tr>"));
        sheet.dismiss();
        ((ViewGroup) card.getChildAt(2)).getChildAt(1).performClick();
        settle(100);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("You have not activated this product. The core features have been disabled.",
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        refused.dismiss();
        shadowOf(activity).clickMenuItem(R.id.resultAnalysisMenu);
        settle(1500);
        Dialog analysis = ShadowDialog.getLatestDialog();
        WebView page = find(analysis.getWindow().getDecorView(), WebView.class);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Aggregate Analysis") && html.contains("Subject Analysis"));
        analysis.dismiss();
        shadowOf(activity).clickMenuItem(R.id.deleteAllMenu);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);
        assertEquals(0, AppDB.getDatabase().resultDao().getAllResults().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // A saved result is listed with the time it was saved, in the device's time zone.
    @Test
    public void resultHistoryShowsTheSaveTimeInTheDevicesTimeZone() throws Exception {
        DateTimeZone zone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forID("Africa/Lagos"));
        try {
            ResultTable row = save(finishedExam("Practice"));
            ResultHistoryActivity activity = open(ResultHistoryActivity.class);
            settle(300);
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            LinearLayout card = (LinearLayout) list.getLayoutManager().findViewByPosition(0);
            String saved = new DateTime(row.entryDate * 1000L).toString("MMM dd, yyyy hh:mm a");
            String details = ((TextView) card.getChildAt(1)).getText().toString();
            assertTrue(details, details.endsWith("\n" + saved));
        } finally {
            DateTimeZone.setDefault(zone);
        }
    }

    // A saved result keeps the time the test gave (not the time used), and its question analysis
    // names the questions never answered right by their numbers.
    @Test
    public void savedResultsKeepTheTimeGivenAndTheQuestionNumbers() throws Exception {
        ResultTable row = save(finishedExam("Practice"));
        save(finishedExam("Practice"));
        assertEquals(3600, row.timeProvided);
        assertEquals(150, row.totalTimeSpent);
        NamedFlag analysis = DialogFactory.buildQuestionAnalysis("Mathematics", AppDB.getDatabase().resultDao().getAllResults());
        assertTrue(analysis.label, analysis.label.contains("<tr><td>2019</td><td>6</td><td>6</td><td>2</td>"));
    }

    // Job 17: the analysis sums the saved results, for all subjects and for the one chosen.
    @Test
    public void performanceAnalysisSummarisesTheSavedResults() throws Exception {
        save(finishedExam("Practice"));
        ExamResult better = finishedExam("Mock");
        ((ExamQuestion) ((ExamSection) better.sections.get("Mathematics")).questions.get(1)).userAnswer = "C";
        better.submit();
        Thread.sleep(1100);
        save(better);
        AnalysisActivity activity = open(AnalysisActivity.class);
        settle(500);
        assertEquals("All Subjects\n\nTests taken: 2\nAverage score: 70.0%\nBest score: 80.0%\nLatest score: 80.0%",
                activity.analysisView.getText().toString());
        assertEquals(3, activity.subjectSpinner.getCount());
        for (int i = 0; i < 3; i++) {
            if ("Mathematics".equals(activity.subjectSpinner.getItemAtPosition(i))) {
                activity.subjectSpinner.setSelection(i);
            }
        }
        settle(500);
        assertEquals("Mathematics\n\nTests taken: 2\nAverage score: 83.3%\nBest score: 100.0%\nLatest score: 100.0%",
                activity.analysisView.getText().toString());
    }

    // Job 27: bookmarks stored as the question screen stores them are listed and filtered by
    // subject; a tap opens the question from the bank. Delete All, once confirmed, deletes the
    // bookmarks shown: those of the subject chosen, then all.
    @Test
    public void bookmarksAreListedFilteredOpenedAndDeleted() throws Exception {
        ArrayList rows = new ArrayList();
        rows.add(bookmark("Mathematics", "2022", "3"));
        rows.add(bookmark("English Language", "2022", "1"));
        rows.add(bookmark("English Language", "2023", "2"));
        AppDB.getDatabase().bookmarkDao().insertAndReturnList(rows);
        BookmarkActivity activity = open(BookmarkActivity.class);
        settle(300);
        assertEquals(3, activity.filterSpinner.getCount());
        assertEquals(3, activity.listView.getAdapter().getCount());
        filter(activity, "Mathematics");
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals("Mathematics > 2022 > 3", activity.listView.getAdapter().getItem(0));
        shadowOf(activity.listView).performItemClick(0);
        settle(300);
        String page = shadowOf(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("If x + 4 = 10, what is x?"));
        ShadowDialog.getLatestDialog().dismiss();
        filter(activity, "English Language");
        shadowOf(activity).clickMenuItem(R.id.deleteAllMenu);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);
        assertEquals(1, activity.bookmarks.size());
        filter(activity, BookmarkActivity.ALL);
        shadowOf(activity).clickMenuItem(R.id.deleteAllMenu);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);
        assertEquals(0, activity.bookmarks.size());
        assertEquals(0, activity.listView.getAdapter().getCount());
    }

    // A bookmark whose question the bank no longer holds opens nothing.
    @Test
    public void bookmarkOfAQuestionNoLongerInTheBankOpensNothing() throws Exception {
        ArrayList rows = new ArrayList();
        rows.add(bookmark("Mathematics", "2022", "99"));
        AppDB.getDatabase().bookmarkDao().insertAndReturnList(rows);
        BookmarkActivity activity = open(BookmarkActivity.class);
        settle(300);
        shadowOf(activity.listView).performItemClick(0);
        settle(500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void filter(BookmarkActivity activity, String subject) throws InterruptedException {
        for (int i = 0; i < activity.filterSpinner.getCount(); i++) {
            if (subject.equals(activity.filterSpinner.getItemAtPosition(i))) {
                activity.filterSpinner.setSelection(i);
            }
        }
        settle(200);
    }

    private static BookmarkTable bookmark(String subject, String season, String number) {
        BookmarkTable bookmark = new BookmarkTable();
        bookmark.contentName = "Entrance Exam";
        bookmark.examType = "Objective";
        bookmark.subject = subject;
        bookmark.season = season;
        bookmark.questionID = subject + ">" + season + ">" + number;
        bookmark.questionNo = number;
        bookmark.hash = bookmark.computeHash();
        bookmark.entryDate = System.currentTimeMillis() / 1000;
        return bookmark;
    }
}
