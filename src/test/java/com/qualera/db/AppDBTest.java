/*
 * Robolectric tests that run with AppController as the application. Each test writes rows the way
 * the app does, either through one of its write paths or through a DAO, and reads them back
 * through AppDB.getDatabase(). The write paths used are a ReadStatusRequest,
 * ScoreTable.saveSummaryScores, ScoreSaveTask, RoundTable.enqueueSubmit and UsageIncrementTask.
 * Saves that report back on the main thread are awaited by sleeping and draining the main looper.
 * After each test the database singleton is closed and cleared, so the next test opens a new one.
 */
package com.qualera.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gallatec.qualera.AppController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ExamSummary;
import unnamed.QueryFlow;
import unnamed.ReadStatusRequest;
import unnamed.SubjectScore;

/** Each table family written the way the app writes it and read back through AppDB's DAOs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class AppDBTest {

    @After
    public void closeDatabase() {
        // The singleton is cleared after closing; otherwise the next test's getDatabase would
        // return the closed instance.
        if (AppDB.INSTANCE != null) {
            AppDB.INSTANCE.close();
            AppDB.INSTANCE = null;
        }
    }

    // Background saves report on the main thread; run its queue until the condition holds.
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The loop allows at most 500 tries of 10 ms, about 5 s. The final assert fails the test
        // if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Copies the rows into a new ArrayList. A row passed twice appears twice, and the
     * duplicate-hash tests rely on that.
     */
    private static <T> ArrayList<T> listOf(T... rows) {
        return new ArrayList<>(Arrays.asList(rows));
    }

    @Test
    public void resultRowKeepsItsPerSubjectLists() {
        ResultTable result = new ResultTable();
        result.contentName = "UTME 2020";
        result.examType = "Objective";
        result.totalScore = 250;
        result.subjects = "Maths,English";
        result.scores = "60,70";
        // Subjects, scores and marks pair up by position: Maths gets 60 and 80, English gets 70
        // and 100. The space after the comma must not stop 100 from being read.
        result.marks = "80, 100";
        // get() waits for the request to finish and yields the inserted row ids, and the first id
        // is read back below.
        List ids = (List) new ReadStatusRequest(2, listOf(result)).get();

        ResultTable stored = AppDB.getDatabase().resultDao().getById((Long) ids.get(0));
        assertEquals("UTME 2020", stored.contentName);
        assertEquals(250.0, stored.totalScore, 0);
        assertEquals(100.0, (Double) stored.getMarksBySubject().get("English"), 0);
        assertEquals(60.0, (Double) stored.getScoresBySubject().get("Maths"), 0);
    }

    @Test
    public void summaryScoresStorePerSubjectAndTotalRows() throws InterruptedException {
        ExamSummary summary = new ExamSummary();
        SubjectScore maths = new SubjectScore();
        maths.score = 35;
        maths.maxScore = 40;
        maths.time = 300;
        summary.subjectNames.add("Maths");
        summary.subjectScores.put("Maths", maths);
        summary.totalScore = 35;
        summary.maxScore = 50;
        summary.totalTime = 400;
        Object[] total = new Object[1];
        // The callback receives the aggregate row once the background save ends; the test waits
        // for it below.
        ScoreTable.saveSummaryScores(summary, value -> total[0] = value);
        await(() -> total[0] != null);

        assertEquals("__ALL__", ((ScoreTable) total[0]).subject);
        ScoreDao dao = AppDB.getDatabase().scoreDao();
        // The subject percent is 35/40 = 0.875. The total uses the summary's own maxScore, giving
        // 35/50 = 0.7, not the sum of the subject maxima (40).
        assertEquals(0.875, dao.findByTagAndSubject("Exam Practice", "Maths").percent, 1e-9);
        assertEquals(0.7, dao.findByTagAndSubject("Exam Practice", "__ALL__").percent, 1e-9);
    }

    @Test
    public void storedScoreIsReplacedOnlyByABetterOne() {
        ScoreTable first = new ScoreTable();
        first.tag = "Fame Game";
        first.subject = "Biology";
        first.score = 8;
        first.time = 60;
        // run() is called on the test thread, so each save ends before the next begins.
        new ScoreSaveTask(first).run();
        ScoreTable worse = new ScoreTable();
        worse.tag = "Fame Game";
        worse.subject = "Biology";
        worse.score = 7;
        worse.time = 10;
        new ScoreSaveTask(worse).run();
        ScoreTable faster = new ScoreTable();
        faster.tag = "Fame Game";
        faster.subject = "Biology";
        faster.score = 8;
        faster.time = 50;
        new ScoreSaveTask(faster).run();

        // The stored row shows the rule. Score 7 loses to 8 even though it took less time. Score 8
        // in 50 s replaces 8 in 60 s.
        ScoreTable stored = ScoreTable.getOrCreate("Fame Game", "Biology");
        assertEquals(8.0, stored.score, 0);
        assertEquals(50, stored.time);
    }

    @Test
    public void submittedRoundIsUpdatedInPlace() throws InterruptedException {
        RoundTable round = new RoundTable();
        round.round = 3;
        round.subjects = "[\"Maths\",\"Physics\"]";
        RoundDao dao = AppDB.getDatabase().roundDao();
        // The generated id goes back into the row, so the submit updates this row instead of
        // inserting another.
        round.id = dao.saveRound(round);
        round.submitDate = 1700000000L;
        round.started = true;
        RoundTable.enqueueSubmit(round);
        await(() -> ((RoundTable) dao.getAllRounds().get(0)).isSubmitted());

        List rounds = dao.getAllRounds();
        // One row proves the submit updated the saved round in place.
        assertEquals(1, rounds.size());
        RoundTable stored = (RoundTable) rounds.get(0);
        assertTrue(stored.started);
        // The subjects JSON string comes back as a list, in stored order.
        assertEquals(Arrays.asList("Maths", "Physics"), stored.getSubjectList());
    }

    @Test
    public void questionAttemptsAreFoundByCodeAndSubject() {
        QuestionAttemptTable attempt = new QuestionAttemptTable();
        attempt.Code = "bio-2019-12";
        attempt.ExamType = "Objective";
        attempt.Subject = "Biology";
        attempt.AttemptCount = 2;
        QuestionAttemptDao dao = AppDB.getDatabase().questionAttemptDao();
        dao.upsertQuestionAttempt(attempt);

        assertEquals(2, dao.getByCode("bio-2019-12").AttemptCount);
        assertEquals(1, dao.getByExamTypeAndSubject("Objective", "Biology").size());
        // An unknown code yields null, not an exception.
        assertNull(dao.getByCode("bio-2019-13"));
    }

    @Test
    public void challengeResultsSkipARepeatedHashAndListTheirSubjects() {
        ChallengeResultTable result = new ChallengeResultTable();
        result.hash = "r7-ada";
        result.round = 7;
        result.results = "{\"Maths\":{\"score\":40.0},\"__ALL__\":{\"score\":40.0}}";
        ChallengeResultDao dao = AppDB.getDatabase().challengeResultDao();
        // The same row is inserted twice with one hash. The second insert yields -1 and adds
        // nothing.
        List ids = dao.insertAndReturnList(listOf(result, result));

        assertEquals(-1L, ids.get(1));
        List stored = dao.getByRound(7);
        assertEquals(1, stored.size());
        // The list holds the subject keys of the results JSON without the aggregate "__ALL__" key,
        // so only Maths is left.
        assertEquals(Arrays.asList("Maths"), ((ChallengeResultTable) stored.get(0)).getNameList());
    }

    @Test
    public void bookmarksAreObservedAndDeleted() throws InterruptedException {
        BookmarkTable bookmark = new BookmarkTable();
        bookmark.contentName = "WAEC 2018";
        bookmark.subject = "Chemistry";
        bookmark.questionID = "q14";
        // The hash is set before the insert; the repeat is recognised by it.
        bookmark.hash = bookmark.computeHash();
        BookmarkDao dao = AppDB.getDatabase().bookmarkDao();
        QueryFlow flow = dao.observeBookmarks();
        // The empty observer keeps the flow observed, so getValue follows the table while the test
        // polls.
        flow.observeForever(rows -> { });
        List ids = dao.insertAndReturnList(listOf(bookmark, bookmark));
        // The flow shows one row because the repeated hash was not inserted.
        await(() -> flow.getValue() != null && ((List) flow.getValue()).size() == 1);

        // Deletes by the first id only, which is the one row that was stored.
        dao.deleteByIds(ids.subList(0, 1));
        await(() -> ((List) flow.getValue()).isEmpty());
    }

    @Test
    public void tutorChatThreadIsReadAndDeletedByCode() {
        TutorChatTable question = new TutorChatTable();
        question.threadCode = "t1";
        question.role = "user";
        question.data = "What is osmosis?";
        TutorChatTable answer = new TutorChatTable();
        answer.threadCode = "t1";
        answer.role = "model";
        TutorChatDao dao = AppDB.getDatabase().tutorChatDao();
        dao.insertAll(listOf(question, answer));

        // Rows come back in insertion order: the question first, then the answer, whose data was
        // never set.
        List<TutorChatTable> thread = dao.getByThreadCode("t1");
        assertEquals("What is osmosis?", thread.get(0).data);
        assertEquals("model", thread.get(1).role);
        dao.deleteByThreadCode("t1");
        assertTrue(dao.getByThreadCode("t1").isEmpty());
    }

    @Test
    public void usageCountGrowsByOnePerRecord() {
        new UsageIncrementTask("notify_welcome").run();
        UsageDao dao = AppDB.getDatabase().usageDao();
        // The count is read after the first run, so the test does not depend on a count left
        // earlier.
        int count = dao.findByKey("notify_welcome").count;
        new UsageIncrementTask("notify_welcome").run();

        UsageTable usage = dao.findByKey("notify_welcome");
        assertEquals(count + 1, usage.count);
        // Each record raises the count of the existing row and never adds a second row for the
        // key.
        assertEquals(1, dao.getUsagesById(usage.id).size());
    }
}
