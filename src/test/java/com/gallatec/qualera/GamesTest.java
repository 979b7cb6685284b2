package com.gallatec.qualera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallatec.examguide.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.ChallengeResultTable;
import com.qualera.db.ScoreTable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.CategoryCache;
import unnamed.ExamQuestion;
import unnamed.FameGameState;
import unnamed.GameFragment;
import unnamed.GameMillionFragment;
import unnamed.GameSession;
import unnamed.MapItemClickListener;
import unnamed.OptionView;
import unnamed.ResultItem;
import unnamed.ShuffledSeekMap;
import unnamed.TextNode;
import unnamed.UserDataForm;

/**
 * The game screens (millionaire, fame, map), the challenge rounds and scoreboard, and the
 * leaderboard, opened the way the home screen's cards open them. The games play the bank the app
 * ships, as its loader reads it, on its first subject, Mathematics.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /** Leaves the leaderboard's category cache as the app has it. */
    @After
    public void emptyCatalogue() {
        CategoryCache.categories = null;
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Runs the main looper (animations, posted work) until the condition holds or 10 s pass. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Picks the subject on the select screen and opens the game screen its Play button starts. */
    static Activity play(Class<? extends Activity> select, Class<? extends Activity> game) {
        Activity chooser = Robolectric.buildActivity(select, intent(select)).setup().get();
        Spinner subjects = chooser.findViewById(R.id.subjects);
        assertEquals("Mathematics", subjects.getSelectedItem());
        chooser.findViewById(R.id.play).performClick();
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(game.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("subject", -1));
        return Robolectric.buildActivity(game, next).setup().get();
    }

    static GameMillionFragment startMillionaire() throws InterruptedException {
        GameMillionActivity activity = (GameMillionActivity) play(GameMillionSelectActivity.class, GameMillionActivity.class);
        GameMillionFragment game = activity.fragment;
        waitFor(() -> game.progressBar.getVisibility() == View.GONE);
        game.getView().findViewById(R.id.start_btn).performClick();
        waitFor(() -> game.questionView.getText().length() > 0);
        return game;
    }

    static ArrayList<Integer> visibleOptions(ArrayList answerViews) {
        ArrayList<Integer> visible = new ArrayList<>();
        for (int i = 0; i < answerViews.size(); i++) {
            if (((OptionView) answerViews.get(i)).view.getVisibility() == View.VISIBLE) {
                visible.add(i + 1);
            }
        }
        return visible;
    }

    @Test
    public void millionaireRightAnswerThenWalkAway() throws Exception {
        GameMillionFragment game = startMillionaire();
        String first = game.questionView.getText().toString();
        assertEquals(1, game.gameState.level);
        ((OptionView) game.answerViews.get(game.gameState.questions.getCurrentId() - 1)).container.performClick();
        assertEquals(1, game.gameState.score);
        assertEquals(100L, game.gameState.prize);
        assertFalse(game.gameState.finished);
        // Explain shows the explanation; Got It brings the result back, and Next goes on to
        // level 2 with the next question.
        waitFor(() -> game.getView().findViewById(R.id.explain_btn) != null);
        game.getView().findViewById(R.id.explain_btn).performClick();
        waitFor(() -> game.getView().findViewById(R.id.explanation_box) != null);
        game.getView().findViewById(R.id.okay_btn).performClick();
        waitFor(() -> game.getView().findViewById(R.id.continue_btn) != null);
        game.getView().findViewById(R.id.continue_btn).performClick();
        waitFor(() -> game.gameState.level == 2);
        assertFalse(first.equals(game.questionView.getText().toString()));
        // Walking away keeps the prize of the level won and ends on the cheque.
        game.getView().findViewById(R.id.walk_box).performClick();
        assertEquals(100L, game.gameState.prize);
        assertTrue(game.gameState.finished);
        assertEquals(View.VISIBLE, game.getView().findViewById(R.id.display_img).getVisibility());
        assertEquals("THE SUM OF   one hundred dollars",
                ((TextNode) ((UserDataForm) game.dialogGroup.document).findScreen("money")).text);
    }

    @Test
    public void millionaireLadderKeepsTheSafeLevelPrize() {
        GameSession session = new GameSession();
        for (session.level = 1; session.level <= 6; session.level++) {
            session.recordAnswer(true);
        }
        assertEquals(2000L, session.prize);
        // A wrong answer at level 7 falls back to the safe level 5's prize.
        session.recordAnswer(false);
        assertEquals(1000L, session.prize);
        // Below the safe level a wrong answer wins nothing.
        session.score = 4;
        session.recordAnswer(false);
        assertEquals(0L, session.prize);
    }

    @Test
    public void millionaireLifelines() throws Exception {
        GameMillionFragment game = startMillionaire();
        // Ask the audience: the four options' votes sum to 100 and the lifeline is used up.
        game.getView().findViewById(R.id.audience_life_line_box).performClick();
        int sum = 0;
        for (Object view : game.answerViews) {
            String percent = ((OptionView) view).percentView.getText().toString();
            sum += Integer.parseInt(percent.replace("%", ""));
        }
        assertEquals(100, sum);
        assertFalse(game.lifelineB.enabled);
        game.getView().findViewById(R.id.okay_btn).performClick();
        assertFalse(game.gameState.locked);
        // Fifty-fifty: the answer and one wrong option are left.
        game.getView().findViewById(R.id.fifty_life_line_box).performClick();
        ArrayList<Integer> visible = visibleOptions(game.answerViews);
        assertEquals(2, visible.size());
        assertTrue(visible.contains(game.gameState.questions.getCurrentId()));
        assertEquals(visible, game.gameState.availableOptions);
    }

    @Test
    public void millionaireAsksTheSubjectsFirstQuestionFirst() throws Exception {
        GameMillionFragment game = startMillionaire();
        ShuffledSeekMap deck = game.gameState.questions;
        assertEquals(0, deck.index);
        assertEquals(((ExamQuestion) ((ArrayList) deck.entries).get(0)).questionText, game.questionView.getText().toString());
    }

    @Test
    public void millionaireLifelineGotItGoesBackToTheQuestion() throws Exception {
        GameMillionFragment game = startMillionaire();
        game.getView().findViewById(R.id.call_life_line_box).performClick();
        waitFor(() -> game.overlayView.getVisibility() == View.VISIBLE && game.overlayView.getTranslationX() == 0.0F);
        game.getView().findViewById(R.id.okay_btn).performClick();
        waitFor(() -> game.overlayView.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // No prize ladder follows: the same level's question is still to be answered.
        assertEquals(View.GONE, game.overlayView.getVisibility());
        assertNull(game.getView().findViewById(R.id.continue_btn));
        assertEquals(1, game.gameState.level);
        assertFalse(game.gameState.answered);
    }

    @Test
    public void millionaireSwitchQuestionShowsEveryOption() throws Exception {
        GameMillionFragment game = startMillionaire();
        game.getView().findViewById(R.id.fifty_life_line_box).performClick();
        assertEquals(2, visibleOptions(game.answerViews).size());
        game.getView().findViewById(R.id.change_life_line_box).performClick();
        assertEquals(Arrays.asList(1, 2, 3, 4), visibleOptions(game.answerViews));
        assertEquals(game.gameState.availableOptions, visibleOptions(game.answerViews));
    }

    /** Whether the image view shows a bitmap drawn at the view's own laid-out size. */
    static boolean drawnAtItsSize(ImageView view) {
        return view.getWidth() > 1 && view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == view.getWidth()
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() == view.getHeight();
    }

    @Test
    public void millionaireLadderAndChequeAreDrawnAtTheirLaidOutSize() throws Exception {
        GameMillionFragment game = startMillionaire();
        ((OptionView) game.answerViews.get(game.gameState.questions.getCurrentId() - 1)).container.performClick();
        waitFor(() -> drawnAtItsSize(game.getView().findViewById(R.id.display_img)));
        game.getView().findViewById(R.id.continue_btn).performClick();
        waitFor(() -> game.gameState.level == 2);
        game.getView().findViewById(R.id.walk_box).performClick();
        waitFor(() -> drawnAtItsSize(game.getView().findViewById(R.id.display_img)));
    }

    @Test
    public void fameScoresTheAnswersGivenInTheMinute() throws Exception {
        GameFameActivity activity = (GameFameActivity) play(GameFameSelectActivity.class, GameFameActivity.class);
        GameFragment game = activity.fragment;
        waitFor(() -> game.progressBar.getVisibility() == View.GONE);
        game.getView().findViewById(R.id.start_btn).performClick();
        assertEquals("What is 7 + 5?", game.questionView.getText().toString());
        FameGameState state = game.gameState;
        game.answerViews.get(state.seekMap.getCurrentId() - 1).container.performClick();
        game.answerViews.get(state.seekMap.getCurrentId() % 4).container.performClick();
        assertEquals(2.0, state.progress, 0.0);
        assertEquals(1, state.correctCount);
        assertEquals("If x + 4 = 10, what is x?", game.questionView.getText().toString());
        // Not activated: from 5 answers on, a click only shows the activation notice.
        for (int i = 0; i < 4; i++) {
            game.answerViews.get(state.seekMap.getCurrentId() - 1).container.performClick();
        }
        assertEquals(5.0, state.progress, 0.0);
        assertEquals(4, state.correctCount);
        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.activate_for_million), notice.getText().toString());
    }

    @Test
    public void fameKeepsTheRightAnswersAsTheScore() throws Exception {
        GameFameActivity activity = (GameFameActivity) play(GameFameSelectActivity.class, GameFameActivity.class);
        GameFragment game = activity.fragment;
        waitFor(() -> game.progressBar.getVisibility() == View.GONE);
        game.getView().findViewById(R.id.start_btn).performClick();
        // One right answer and one wrong: when the minute is up, one is kept.
        FameGameState state = game.gameState;
        game.answerViews.get(state.seekMap.getCurrentId() - 1).container.performClick();
        game.answerViews.get(state.seekMap.getCurrentId() % 4).container.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        waitFor(() -> {
            ScoreTable best = AppDB.getDatabase().scoreDao().findByTagAndSubject("Fame Game", "Mathematics");
            return best != null && best.score == 1.0;
        });
    }

    @Test
    public void gamePanelsSlideAsideBehindTheirArrow() throws Exception {
        // Millionaire: the answer's panel slides in; its arrow slides it three quarters aside.
        GameMillionFragment game = startMillionaire();
        ((OptionView) game.answerViews.get(game.gameState.questions.getCurrentId() - 1)).container.performClick();
        waitFor(() -> game.hideShowButton.getVisibility() == View.VISIBLE && game.overlayView.getTranslationX() == 0.0F);
        game.hideShowButton.performClick();
        waitFor(() -> game.overlayView.getTranslationX() == -game.overlayView.getWidth() * 0.75F);

        // 60 Seconds of Fame: the result panel, once the minute is up, likewise, and a tap on what shows brings it back.
        GameFragment fame = ((GameFameActivity) play(GameFameSelectActivity.class, GameFameActivity.class)).fragment;
        waitFor(() -> fame.progressBar.getVisibility() == View.GONE);
        fame.getView().findViewById(R.id.start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        waitFor(() -> fame.hideShowButton.getVisibility() == View.VISIBLE && fame.notifyOverlay.getTranslationX() == 0.0F);
        fame.hideShowButton.performClick();
        waitFor(() -> fame.notifyOverlay.getTranslationX() == -fame.notifyOverlay.getWidth() * 0.75F);
        fame.notifyOverlay.performClick();
        waitFor(() -> fame.notifyOverlay.getTranslationX() == 0.0F);
    }

    @Test
    public void mapGameWithoutReadableMapsListsNoGroups() {
        GameMapSelectActivity activity = Robolectric.buildActivity(GameMapSelectActivity.class, intent(GameMapSelectActivity.class)).setup().get();
        // map/map.conf cannot be decrypted: the failure is swallowed and no map group is offered.
        assertEquals(0, ((Spinner) activity.findViewById(R.id.locations)).getCount());
        assertEquals(0, ((GridLayout) activity.findViewById(R.id.item_container)).getChildCount());
    }

    @Test
    public void mapGameGetsItsTileAndTakesATap() {
        GameMapSelectActivity chooser = Robolectric.buildActivity(GameMapSelectActivity.class, intent(GameMapSelectActivity.class)).setup().get();
        new MapItemClickListener(chooser, 0, "Rivers").onClick(new View(chooser));
        GameMapActivity activity = Robolectric.buildActivity(GameMapActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.fragment.requireArguments().getInt("group", -1));
        assertEquals("Rivers", activity.fragment.requireArguments().getString("topic"));
        // No map can be read, so the tap finds no region and the question stays open.
        View map = activity.fragment.getView();
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(activity.fragment.quizState.completed);
    }

    @Test
    public void challengeListsNoRoundsWithoutTheServer() {
        ChallengeActivity activity = Robolectric.buildActivity(ChallengeActivity.class, intent(ChallengeActivity.class)).setup().get();
        assertTrue(activity.getTitle().toString().endsWith("Challenge"));
        assertEquals(0, activity.roundList.getItemCount());
    }

    @Test
    public void challengeScoreboardRanksTheStoredResultsOfItsRound() throws Exception {
        ChallengeResultTable slow = new ChallengeResultTable();
        slow.round = 2;
        slow.name = "Ada";
        slow.results = "{\"__ALL__\": {\"score\": 60, \"time\": 900}}";
        ChallengeResultTable fast = new ChallengeResultTable();
        fast.round = 2;
        fast.name = "Bola";
        fast.results = "{\"__ALL__\": {\"score\": 60, \"time\": 600}}";
        ArrayList rows = new ArrayList();
        rows.add(slow);
        rows.add(fast);
        AppDB.getDatabase().challengeResultDao().insertAndReturnList(rows);
        ChallengeScoreboardActivity activity = Robolectric.buildActivity(ChallengeScoreboardActivity.class,
                intent(ChallengeScoreboardActivity.class).putExtra("round", 2)).setup().get();
        waitFor(() -> activity.adapter.items.size() == 2);
        assertEquals("Bola", ((ResultItem) activity.adapter.items.get(0)).name);
        assertEquals(2, ((ResultItem) activity.adapter.items.get(1)).rank);
        // Without a round the screen only says so.
        ChallengeScoreboardActivity none = Robolectric.buildActivity(ChallengeScoreboardActivity.class,
                intent(ChallengeScoreboardActivity.class)).setup().get();
        assertNull(none.adapter);
    }

    @Test
    public void leaderboardShowsTheStoredMillionaireScore() throws Exception {
        // A millionaire game on the subject ends with $4000 won, and its score is kept.
        GameSession game = new GameSession();
        game.selectedSubject = "Mathematics";
        game.prize = 4000L;
        game.end();
        waitFor(() -> {
            ScoreTable best = AppDB.getDatabase().scoreDao().findByTagAndSubject("Millionaire Game", "Mathematics");
            return best != null && best.score == 4000.0;
        });
        CategoryCache.categories = null;
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class, intent(LeaderboardActivity.class)).setup().get();
        assertEquals(new ArrayList<>(Arrays.asList("Exam Practice", "Map Game", "Millionaire Game", "Fame Game")),
                new ArrayList<>(activity.categoriesMap.keySet()));
        // No map group can be read, so the map game has no topics.
        assertTrue(((List) activity.categoriesMap.get("Map Game")).isEmpty());
        activity.categorySpinner.setSelection(2);
        waitFor(() -> activity.adapter.items.size() == 1);
        assertEquals(4000.0, ((ResultItem) activity.adapter.items.get(0)).score, 0.0);
    }
}
