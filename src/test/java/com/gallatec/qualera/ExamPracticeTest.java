package com.gallatec.qualera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.BookmarkTable;
import com.qualera.db.ResultTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import unnamed.ActionForm;
import unnamed.DialogFactory;
import unnamed.ExamQuestion;
import unnamed.ExamResult;
import unnamed.ExamSection;
import unnamed.NamedFlag;
import unnamed.SectionSettings;
import unnamed.SessionEntry;
import unnamed.SubjectCatalog;
import unnamed.SubjectInfo;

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

    // Job 9: the catalogue holds no exam (nothing in the app reads a question bank), so the exam
    // list opens empty instead of going straight to the subjects.
    @Test
    public void practiceOpensTheEmptyExamList() throws Exception {
        SelectExamActivity activity = open(SelectExamActivity.class);
        settle(300);
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag("SelectExam");
        assertNotNull(list);
        RecyclerView grid = (RecyclerView) list.getView();
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals("Select Exam", String.valueOf(activity.getTitle()));
        assertEquals(null, activity.getSelectedItem());
        // With no subject page on the back stack, back leaves the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // Job 15: nothing in the app fills the catalogue, so it is filled here as the catalogue holds
    // it. An empty question is refused; a topic search lists the matching questions of the subject.
    @Test
    public void questionSearchFindsQuestionsOfTheChosenSubject() throws Exception {
        ActionForm form = ActionForm.getInstance();
        SubjectCatalog catalog = new SubjectCatalog("UTME", "2020", "");
        for (String name : new String[]{"Biology", "Chemistry"}) {
            SubjectInfo info = new SubjectInfo();
            info.title = name;
            catalog.addSubject(info, 2);
        }
        form.addSession(new SessionEntry(catalog, null));
        SectionSettings biology = new SectionSettings();
        biology.subject = "Biology";
        biology.questions.add(question("Biology", 1, "Which organ pumps blood?", "Circulation"));
        biology.questions.add(question("Biology", 2, "Name the pigment of leaves.", "Photosynthesis"));
        form.settings.sections = new SectionSettings[]{biology};
        try {
            QuestionSearchActivity activity = open(QuestionSearchActivity.class);
            activity.searchButton.performClick();
            Dialog refused = ShadowDialog.getLatestDialog();
            assertEquals("Provide a question", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
            refused.dismiss();
            activity.filterSpinner.setSelection(3);
            activity.questionBox.setText("photo");
            activity.searchButton.performClick();
            settle(500);
            assertEquals(1, activity.resultsAdapter.getItemCount());
            assertEquals(2, ((ExamQuestion) activity.resultsAdapter.results.get(0)).number);
            assertEquals(null, activity.searchDialog);
        } finally {
            form.sessions.clear();
            form.subjects.clear();
            form.settings.sections = new SectionSettings[0];
        }
    }

    // Job 9: with one exam in the catalogue (filled here; nothing in the app reads a question
    // bank) the subject page opens at once, and Start opens the exam page on the first question
    // of the chosen subject, drawn from the catalogue's section. Submit stores the result; the AI
    // tutor then opens on the question.
    @Test
    public void startOpensTheTestOnTheFirstQuestion() throws Exception {
        ActionForm form = ActionForm.getInstance();
        SubjectCatalog catalog = new SubjectCatalog("UTME", "2020", "");
        SubjectInfo info = new SubjectInfo();
        info.title = "Biology";
        info.years = new String[]{"2020"};
        info.defaultYear = "2020";
        info.questionCounts = new int[]{1};
        info.defaultQuestions = "1";
        catalog.addSubject(info, 2);
        form.addSession(new SessionEntry(catalog, null));
        SectionSettings biology = new SectionSettings();
        biology.subject = "Biology";
        biology.questions.add(question("Biology", 1, "Which organ pumps blood?", "Circulation"));
        biology.questions.add(question("Biology", 2, "Name the pigment of leaves.", "Photosynthesis"));
        form.settings.sections = new SectionSettings[]{biology};
        try {
            SelectExamActivity activity = open(SelectExamActivity.class);
            Fragment subjects = activity.getSupportFragmentManager().findFragmentByTag("SelectSubject");
            subjects.getView().findViewById(R.id.startButton).performClick();
            settle(300);
            Fragment test = activity.getSupportFragmentManager().findFragmentByTag("ExamPractice");
            ExamResult exam = (ExamResult) activity.selectionViewModel.selection.value;
            assertEquals("Practice", exam.mode);
            assertEquals(7200, exam.totalTime);
            assertEquals(1, exam.getCurrentSection().questions.size());
            TextView number = test.getView().findViewById(R.id.question_no_view);
            assertEquals("Question 1 of 1", number.getText().toString());
            test.getView().findViewById(R.id.submit_button).performClick();
            settle(1000);
            assertEquals("Practice", ((ResultTable) AppDB.getDatabase().resultDao().getAllResults().get(0)).examMode);
            test.getView().findViewById(R.id.aitutorButton).performClick();
            assertEquals(TutorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            form.sessions.clear();
            form.subjects.clear();
            form.settings.sections = new SectionSettings[0];
        }
    }

    private static ExamQuestion question(String subject, int number, String text, String topic) {
        ExamQuestion question = new ExamQuestion();
        question.subject = subject;
        question.number = number;
        question.questionText = text;
        question.topic = topic;
        return question;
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
        assertTrue(((TextView) card.getChildAt(1)).getText().toString().startsWith("Practice - Objective\nMathematics, English\n"));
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
    // subject; with no question bank to read, a tap opens no page.
    @Test
    public void bookmarksAreListedAndFilteredBySubject() throws Exception {
        ArrayList rows = new ArrayList();
        rows.add(bookmark("Mathematics", "2019", "3"));
        rows.add(bookmark("English", "2020", "1"));
        AppDB.getDatabase().bookmarkDao().insertAndReturnList(rows);
        BookmarkActivity activity = open(BookmarkActivity.class);
        settle(300);
        assertEquals(3, activity.filterSpinner.getCount());
        assertEquals(2, activity.listView.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            if ("English".equals(activity.filterSpinner.getItemAtPosition(i))) {
                activity.filterSpinner.setSelection(i);
            }
        }
        settle(200);
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals("English > 2020 > 1", activity.listView.getAdapter().getItem(0));
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(activity.listView).performItemClick(0);
        settle(300);
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    private static BookmarkTable bookmark(String subject, String season, String number) {
        BookmarkTable bookmark = new BookmarkTable();
        bookmark.contentName = "UTME";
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
