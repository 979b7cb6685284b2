/*
 * Drives the app's game, challenge and leaderboard screens through their real views under
 * Robolectric. Each test builds an activity, clicks or touches its views, and then calls waitFor,
 * which advances the main looper until an asynchronous result appears: an animation, a database
 * row or a server reply. The helpers chain together. play follows a select screen's started intent
 * to the game screen it opens. startMillionaire adds the loading wait and the first question.
 * actAs, winMillionaire, laidOut and openRound prepare the leaderboard and challenge tests. Tests
 * that need the server start a local AppServer through ServerHost and stop it in finally, and the
 * @After method resets the static category cache and the user state that tests would otherwise
 * share.
 */
package com.gallatec.qualera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.RoundTable;
import com.qualera.db.ScoreTable;
import com.qualera.db.UserTable;
import com.zenvotro.svggraphics.SVGView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import unnamed.CategoryCache;
import unnamed.ExamQuestion;
import unnamed.FameGameState;
import unnamed.GameFragment;
import unnamed.GameMillionFragment;
import unnamed.GameSession;
import unnamed.LifelineRandom;
import unnamed.MapItemClickListener;
import unnamed.NumberUtil;
import unnamed.OptionView;
import unnamed.ResultItem;
import unnamed.RoundFragment;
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

    /** Leaves the leaderboard's category cache as the app has it, and no user or database. */
    @After
    public void emptyCatalogue() throws Exception {
        // The cache is static, so clearing it makes the next leaderboard build its category list
        // afresh instead of showing one left by an earlier test.
        CategoryCache.categories = null;
        // Reuses StartFlowTest's newUser so every test begins from the user and database state
        // that method leaves.
        new StartFlowTest().newUser();
    }

    /**
     * An explicit intent against the Robolectric application lets any screen be built directly,
     * without going through the launcher.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Runs the main looper (animations, posted work) until the condition holds or 10 s pass. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, while each pass also moves the looper's own clock on by
        // 100 ms. The 20 ms of real sleep gives database and network threads time to run. For
        // example, a condition met after three looper steps returns after about 300 ms of looper
        // time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The last check fails with "timed out" when the deadline passes with the condition still
        // false, so a slow result cannot pass unnoticed.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Picks the subject on the select screen and opens the game screen its Play button starts. */
    static Activity play(Class<? extends Activity> select, Class<? extends Activity> game) {
        // setup() takes the chooser through create, start and resume, so its subject spinner is
        // filled before it is read.
        Activity chooser = Robolectric.buildActivity(select, intent(select)).setup().get();
        Spinner subjects = chooser.findViewById(R.id.subjects);
        // Precondition for every game test: the first subject of the shipped bank, at index 0, is
        // selected by default.
        assertEquals("Mathematics", subjects.getSelectedItem());
        chooser.findViewById(R.id.play).performClick();
        // Robolectric records started activities instead of launching them; the recorded intent is
        // replayed below so the game screen gets the same extras.
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(game.getName(), next.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the subject index 0.
        assertEquals(0, next.getIntExtra("subject", -1));
        return Robolectric.buildActivity(game, next).setup().get();
    }

    static GameMillionFragment startMillionaire() throws InterruptedException {
        // play returns a plain Activity; the cast gives access to the screen's fragment field.
        GameMillionActivity activity = (GameMillionActivity) play(GameMillionSelectActivity.class, GameMillionActivity.class);
        GameMillionFragment game = activity.fragment;
        // The progress bar is hidden once the question bank has loaded; a start click before that
        // would find no questions.
        waitFor(() -> game.progressBar.getVisibility() == View.GONE);
        game.getView().findViewById(R.id.start_btn).performClick();
        // The question text is filled in only after the start click's work has run on the looper.
        waitFor(() -> game.questionView.getText().length() > 0);
        return game;
    }

    /**
     * Turns the answer views into the 1-based positions of the visible ones, matching the 1-based
     * ids from getCurrentId and availableOptions. For example, if only the second and fourth
     * options show, the result is [2, 4].
     */
    static ArrayList<Integer> visibleOptions(ArrayList answerViews) {
        ArrayList<Integer> visible = new ArrayList<>();
        for (int i = 0; i < answerViews.size(); i++) {
            // The list is raw, so each element is cast to OptionView before its view is read.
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
        // The click went to the view at getCurrentId() - 1, the right answer, so the score is one
        // and the prize is level 1's 100.
        assertEquals(1, game.gameState.score);
        assertEquals(100L, game.gameState.prize);
        assertFalse(game.gameState.finished);
        // Explain shows the explanation; Got It brings the result back, and Next goes on to
        // level 2 with the next question.
        waitFor(() -> game.getView().findViewById(R.id.explain_btn) != null);
        // Explain is taken before continuing, so the test also shows that Got It returns to the
        // result panel holding the continue button.
        game.getView().findViewById(R.id.explain_btn).performClick();
        waitFor(() -> game.getView().findViewById(R.id.explanation_box) != null);
        game.getView().findViewById(R.id.okay_btn).performClick();
        waitFor(() -> game.getView().findViewById(R.id.continue_btn) != null);
        game.getView().findViewById(R.id.continue_btn).performClick();
        waitFor(() -> game.gameState.level == 2);
        // Comparing against the first question's text shows that level 2 brought a different
        // question, not the same one again.
        assertFalse(first.equals(game.questionView.getText().toString()));
        // Walking away keeps the prize of the level won and ends on the cheque.
        game.getView().findViewById(R.id.walk_box).performClick();
        assertEquals(100L, game.gameState.prize);
        assertTrue(game.gameState.finished);
        // The cheque is drawn into display_img, which becomes visible when the game ends.
        assertEquals(View.VISIBLE, game.getView().findViewById(R.id.display_img).getVisibility());
        // The cheque's text is read from the node named "money" in the dialog group's document; a
        // prize of 100 appears there written out in words.
        assertEquals("THE SUM OF   one hundred dollars",
                ((TextNode) ((UserDataForm) game.dialogGroup.document).findScreen("money")).text);
    }

    // The time kept for a game runs from its first question to its end, over every level.
    @Test
    public void millionaireKeepsTheTimeOfTheWholeGame() throws Exception {
        // startTime is shifted back by 60000 ms, which is one minute if it is kept in
        // milliseconds.
        GameMillionFragment game = startMillionaire();
        // As if the first question had come up a minute ago.
        game.gameState.startTime -= 60000;
        ((OptionView) game.answerViews.get(game.gameState.questions.getCurrentId() - 1)).container.performClick();
        waitFor(() -> game.getView().findViewById(R.id.continue_btn) != null);
        game.getView().findViewById(R.id.continue_btn).performClick();
        waitFor(() -> game.gameState.level == 2);
        game.getView().findViewById(R.id.walk_box).performClick();
        // The score row is written off the main thread, so the check polls. The one-minute shift
        // has to show as at least 60 in time, which makes time count seconds from the first
        // question, not from the current level's question.
        waitFor(() -> {
            ScoreTable kept = AppDB.getDatabase().scoreDao().findByTagAndSubject("Millionaire Game", "Mathematics");
            return kept != null && kept.time >= 60;
        });
    }

    @Test
    public void millionaireLadderKeepsTheSafeLevelPrize() {
        // A bare GameSession, with no screen, checks the prize ladder rule by itself.
        GameSession session = new GameSession();
        // The loop records a right answer at each of levels 1 to 6 and leaves level at 7 when it
        // exits; six right answers give a prize of 2000.
        for (session.level = 1; session.level <= 6; session.level++) {
            session.recordAnswer(true);
        }
        assertEquals(2000L, session.prize);
        // A wrong answer at level 7 falls back to the safe level 5's prize.
        session.recordAnswer(false);
        // The wrong answer came at level 7, past the safe level 5, so the prize falls to that
        // level's 1000.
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
        // Each option's label is parsed with "%" removed; for example 40%, 30%, 20% and 10% add up
        // to 100.
        int sum = 0;
        for (Object view : game.answerViews) {
            String percent = ((OptionView) view).percentView.getText().toString();
            sum += Integer.parseInt(percent.replace("%", ""));
        }
        assertEquals(100, sum);
        // In this test lifelineB is the ask-the-audience lifeline; it is disabled once used.
        assertFalse(game.lifelineB.enabled);
        game.getView().findViewById(R.id.okay_btn).performClick();
        // Okay closes the panel and clears locked, which would otherwise keep the options from
        // taking clicks.
        assertFalse(game.gameState.locked);
        // Fifty-fifty: the answer and one wrong option are left.
        game.getView().findViewById(R.id.fifty_life_line_box).performClick();
        // After fifty-fifty, two of the four option views remain visible.
        ArrayList<Integer> visible = visibleOptions(game.answerViews);
        assertEquals(2, visible.size());
        // Whatever option is removed, the right answer's 1-based id stays among the visible ones.
        assertTrue(visible.contains(game.gameState.questions.getCurrentId()));
        // The views shown and the session's availableOptions must agree, since the answer clicks
        // are checked against the latter.
        assertEquals(visible, game.gameState.availableOptions);
    }

    // Phone a friend uses up only itself: ask the audience still answers afterwards.
    @Test
    public void millionairePhoneAFriendLeavesAskTheAudience() throws Exception {
        GameMillionFragment game = startMillionaire();
        // lifelineC is phone-a-friend here; using it disables only that lifeline.
        game.getView().findViewById(R.id.call_life_line_box).performClick();
        assertFalse(game.lifelineC.enabled);
        // The friend's panel is closed first, so the audience click reaches a game that is not
        // locked.
        game.getView().findViewById(R.id.okay_btn).performClick();
        game.getView().findViewById(R.id.audience_life_line_box).performClick();
        // A percentage on the first option shows that the audience lifeline still ran after
        // phone-a-friend.
        assertTrue(((OptionView) game.answerViews.get(0)).percentView.getText().toString().endsWith("%"));
    }

    @Test
    public void millionaireAsksTheSubjectsFirstQuestionFirst() throws Exception {
        GameMillionFragment game = startMillionaire();
        // The question deck exposes its position and entries; its index is still 0 after the first
        // question appears.
        ShuffledSeekMap deck = game.gameState.questions;
        assertEquals(0, deck.index);
        // The entries are read as a raw list, and the first one's text must match what is on
        // screen, so the first question is not drawn from a shuffled position.
        assertEquals(((ExamQuestion) ((ArrayList) deck.entries).get(0)).questionText, game.questionView.getText().toString());
    }

    @Test
    public void millionaireLifelineGotItGoesBackToTheQuestion() throws Exception {
        GameMillionFragment game = startMillionaire();
        game.getView().findViewById(R.id.call_life_line_box).performClick();
        // The wait ends only when the panel is visible and fully slid in (translation 0), so the
        // okay button is in place to be clicked.
        waitFor(() -> game.overlayView.getVisibility() == View.VISIBLE && game.overlayView.getTranslationX() == 0.0F);
        game.getView().findViewById(R.id.okay_btn).performClick();
        waitFor(() -> game.overlayView.getVisibility() == View.GONE);
        // One more second of looper time lets any delayed follow-up run before the test checks
        // that nothing else appeared.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // No prize ladder follows: the same level's question is still to be answered.
        assertEquals(View.GONE, game.overlayView.getVisibility());
        // continue_btn exists only once an answer's result panel is shown, so null means no ladder
        // followed the lifeline.
        assertNull(game.getView().findViewById(R.id.continue_btn));
        assertEquals(1, game.gameState.level);
        assertFalse(game.gameState.answered);
    }

    @Test
    public void millionaireSwitchQuestionShowsEveryOption() throws Exception {
        GameMillionFragment game = startMillionaire();
        // Fifty-fifty is used first so that the switch lifeline has hidden options to bring back.
        game.getView().findViewById(R.id.fifty_life_line_box).performClick();
        assertEquals(2, visibleOptions(game.answerViews).size());
        // Switching the question shows all four options again, as checked below.
        game.getView().findViewById(R.id.change_life_line_box).performClick();
        assertEquals(Arrays.asList(1, 2, 3, 4), visibleOptions(game.answerViews));
        // availableOptions is reset to match, so later lifelines and answers see all four options.
        assertEquals(game.gameState.availableOptions, visibleOptions(game.answerViews));
    }

    /** Whether the image view shows a bitmap drawn at the view's own laid-out size. */
    static boolean drawnAtItsSize(ImageView view) {
        // A width over 1 rules out a view that has not been laid out; bitmap dimensions equal to
        // the view's show the image was drawn after layout, not at a fixed or placeholder size.
        return view.getWidth() > 1 && view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == view.getWidth()
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() == view.getHeight();
    }

    @Test
    public void millionaireLadderAndChequeAreDrawnAtTheirLaidOutSize() throws Exception {
        GameMillionFragment game = startMillionaire();
        ((OptionView) game.answerViews.get(game.gameState.questions.getCurrentId() - 1)).container.performClick();
        // The prize ladder appears in display_img after a right answer; the wait passes only once
        // it is drawn at the view's size.
        waitFor(() -> drawnAtItsSize(game.getView().findViewById(R.id.display_img)));
        game.getView().findViewById(R.id.continue_btn).performClick();
        waitFor(() -> game.gameState.level == 2);
        // Walking away puts the cheque in the same view, which must also be redrawn at its
        // laid-out size.
        game.getView().findViewById(R.id.walk_box).performClick();
        waitFor(() -> drawnAtItsSize(game.getView().findViewById(R.id.display_img)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gameDrawingStrokeKeepsItsOwnOpacityBesideAFillOfTheSameColour() {
        // NATIVE graphics mode makes getPixel return the pixels really drawn, which the alpha
        // check depends on.
        SVGView drawing = new SVGView(RuntimeEnvironment.getApplication());
        // Layout comes before setSvg, so the view has its 100 by 100 size when the drawing is
        // made.
        drawing.layout(0, 0, 100, 100);
        drawing.setSvg("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"100\" height=\"100\" viewBox=\"0 0 100 100\">"
                + "<rect x=\"20\" y=\"20\" width=\"60\" height=\"60\" fill=\"#ff0000\" fill-opacity=\"0.2\" stroke=\"#ff0000\" stroke-width=\"20\"/></svg>");
        // The stroke, 20 wide, is centred on the rect's left edge at x = 20, so it covers x = 10
        // to 30. The point x = 14 lies outside the fill (20 to 80), so it holds only stroke, and
        // an alpha of 255 shows the fill's 0.2 opacity was not applied to the stroke.
        assertEquals(255, Color.alpha(drawing.bitmap.getPixel(14, 50)));
    }

    @Test
    public void millionaireTurnedKeepsOneGame() throws Exception {
        // The intent that play followed is reused to build a second controller, whose recreate()
        // the test can drive.
        Intent next = play(GameMillionSelectActivity.class, GameMillionActivity.class).getIntent();
        ActivityController<GameMillionActivity> screen = Robolectric.buildActivity(GameMillionActivity.class, next).setup();
        // Turning the device recreates the screen; the restored game is the only one on it.
        screen.recreate();
        // Idling lets the fragment transactions that run after recreation commit before fragments
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // A count of one shows the restored fragment was not joined by a second, newly added game
        // fragment.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void fameScoresTheAnswersGivenInTheMinute() throws Exception {
        GameFameActivity activity = (GameFameActivity) play(GameFameSelectActivity.class, GameFameActivity.class);
        GameFragment game = activity.fragment;
        waitFor(() -> game.progressBar.getVisibility() == View.GONE);
        game.getView().findViewById(R.id.start_btn).performClick();
        // The fame game starts from the bank's first Mathematics question, in order.
        assertEquals("What is 7 + 5?", game.questionView.getText().toString());
        FameGameState state = game.gameState;
        // getCurrentId() - 1 is the right option's 0-based index.
        game.answerViews.get(state.seekMap.getCurrentId() - 1).container.performClick();
        // getCurrentId() % 4 is the index of the option after the right one, wrapping around: id 4
        // gives index 0 and id 2 gives index 2. It is always a wrong answer.
        game.answerViews.get(state.seekMap.getCurrentId() % 4).container.performClick();
        // progress counts every answer given and correctCount only the right ones: two answers,
        // one right.
        assertEquals(2.0, state.progress, 0.0);
        assertEquals(1, state.correctCount);
        assertEquals("If x + 4 = 10, what is x?", game.questionView.getText().toString());
        // Not activated: from 5 answers on, a click only shows the activation notice.
        for (int i = 0; i < 4; i++) {
            game.answerViews.get(state.seekMap.getCurrentId() - 1).container.performClick();
        }
        // Of the four clicks, three are counted, taking progress from 2 to 5 and right answers
        // from 1 to 4. The fourth meets the limit of 5 and only opens the notice dialog.
        assertEquals(5.0, state.progress, 0.0);
        assertEquals(4, state.correctCount);
        // ShadowDialog returns the dialog shown last; android.R.id.message is the message view of
        // an alert dialog.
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
        // 61 seconds of looper time passes the one-minute limit, so the game ends and writes its
        // score.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        // The kept score is 1.0, the number of right answers, not the progress of 2 answers given.
        waitFor(() -> {
            ScoreTable best = AppDB.getDatabase().scoreDao().findByTagAndSubject("Fame Game", "Mathematics");
            return best != null && best.score == 1.0;
        });
    }

    @Test
    public void fameTakesAnswersAgainWhenTheUserComesBack() throws Exception {
        // The fame screen is built directly with subject 0 as its extra, without the select
        // screen.
        ActivityController<GameFameActivity> screen = Robolectric.buildActivity(GameFameActivity.class,
                intent(GameFameActivity.class).putExtra("subject", 0)).setup();
        GameFragment game = screen.get().fragment;
        waitFor(() -> game.progressBar.getVisibility() == View.GONE);
        game.getView().findViewById(R.id.start_btn).performClick();
        // The user leaves the app mid-question and returns to it.
        screen.pause().stop().restart().start().resume();
        FameGameState state = game.gameState;
        game.answerViews.get(state.seekMap.getCurrentId() - 1).container.performClick();
        // progress reaching 1 shows that answer clicks are taken again after resume.
        assertEquals(1.0, state.progress, 0.0);
    }

    @Test
    public void gamePanelsSlideAsideBehindTheirArrow() throws Exception {
        // Millionaire: the answer's panel slides in; its arrow slides it three quarters aside.
        GameMillionFragment game = startMillionaire();
        ((OptionView) game.answerViews.get(game.gameState.questions.getCurrentId() - 1)).container.performClick();
        // Both conditions are awaited: the arrow must be showing and the panel fully in, or the
        // click would land during the slide-in.
        waitFor(() -> game.hideShowButton.getVisibility() == View.VISIBLE && game.overlayView.getTranslationX() == 0.0F);
        game.hideShowButton.performClick();
        // Three quarters aside means a translation of minus 0.75 of the width; a panel 1000 px
        // wide would end at -750.
        waitFor(() -> game.overlayView.getTranslationX() == -game.overlayView.getWidth() * 0.75F);

        // 60 Seconds of Fame: the result panel, once the minute is up, likewise, and a tap on what shows brings it back.
        GameFragment fame = ((GameFameActivity) play(GameFameSelectActivity.class, GameFameActivity.class)).fragment;
        waitFor(() -> fame.progressBar.getVisibility() == View.GONE);
        fame.getView().findViewById(R.id.start_btn).performClick();
        // As in the scoring test, 61 seconds ends the minute and brings up the result panel.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        waitFor(() -> fame.hideShowButton.getVisibility() == View.VISIBLE && fame.notifyOverlay.getTranslationX() == 0.0F);
        fame.hideShowButton.performClick();
        waitFor(() -> fame.notifyOverlay.getTranslationX() == -fame.notifyOverlay.getWidth() * 0.75F);
        // Tapping the part of the panel still showing slides it back to translation 0.
        fame.notifyOverlay.performClick();
        waitFor(() -> fame.notifyOverlay.getTranslationX() == 0.0F);
    }

    @Test
    public void mapGameWithoutReadableMapsListsNoGroups() {
        GameMapSelectActivity activity = Robolectric.buildActivity(GameMapSelectActivity.class, intent(GameMapSelectActivity.class)).setup().get();
        // map/map.conf cannot be decrypted: the failure is swallowed and no map group is offered.
        assertEquals(0, ((Spinner) activity.findViewById(R.id.locations)).getCount());
        // With no group read, the spinner has no entries and the item grid has no children.
        assertEquals(0, ((GridLayout) activity.findViewById(R.id.item_container)).getChildCount());
    }

    @Test
    public void mapGameGetsItsTileAndTakesATap() {
        GameMapSelectActivity chooser = Robolectric.buildActivity(GameMapSelectActivity.class, intent(GameMapSelectActivity.class)).setup().get();
        // The listener is built with group 0 and topic "Rivers" and clicked with a bare View; it
        // starts the map screen with those values.
        new MapItemClickListener(chooser, 0, "Rivers").onClick(new View(chooser));
        GameMapActivity activity = Robolectric.buildActivity(GameMapActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The extras reach the map fragment as its arguments, under "group" and "topic".
        assertEquals(0, activity.fragment.requireArguments().getInt("group", -1));
        assertEquals("Rivers", activity.fragment.requireArguments().getString("topic"));
        // No map can be read, so the tap finds no region and the question stays open.
        View map = activity.fragment.getView();
        // One down time is shared by both events, and the up follows 50 ms later at the same
        // point, which makes a tap at (10, 10).
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // completed stays false because the tap matched no region.
        assertFalse(activity.fragment.quizState.completed);
    }

    /** The user of this device as the server knows it: the device's identity and the user's name. */
    static void actAs(String device, String name) {
        // ANDROID_ID is written to Robolectric's secure settings; a different value between calls
        // makes the server see a different device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        UserTable.getInstance().name = name;
        // The username is the lowercased name, so each user gets a distinct one.
        UserTable.getInstance().username = name.toLowerCase();
    }

    /** A millionaire game on Mathematics ends with the prize won, and it is the best kept. */
    static void winMillionaire(long prize) throws InterruptedException {
        // A bare GameSession is ended directly, which stores its score without playing a game on
        // screen.
        GameSession game = new GameSession();
        game.selectedSubject = "Mathematics";
        game.prize = prize;
        game.end();
        // The score is written off the main thread, so the helper waits until the stored best
        // equals this prize.
        waitFor(() -> {
            ScoreTable best = AppDB.getDatabase().scoreDao().findByTagAndSubject("Millionaire Game", "Mathematics");
            return best != null && best.score == prize;
        });
    }

    /** The list laid out, so that its rows can be tapped. */
    static RecyclerView laidOut(ChallengeActivity challenge) throws InterruptedException {
        // Waits for the three rounds served by the local server. A RecyclerView has no child rows
        // until it is measured and laid out, so the list is given a fixed 720 by 1280 size.
        waitFor(() -> challenge.roundList.getItemCount() == 3);
        RecyclerView list = challenge.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** Taps a round of the list and returns the round screen it opens. */
    static RoundFragment openRound(ChallengeActivity challenge, RecyclerView list, int position) {
        // The child at the given index is taken as the row for that position, and its click opens
        // the round.
        list.getChildAt(position).performClick();
        // Idling commits the fragment transaction that the click posts.
        shadowOf(Looper.getMainLooper()).idle();
        // The round screen is found by the "ROUND" tag the challenge screen adds it under.
        return (RoundFragment) challenge.getSupportFragmentManager().findFragmentByTag("ROUND");
    }

    // Two users on two devices post their best millionaire scores; the server ranks them.
    @Test
    public void leaderboardRanksTheBestScoresOfTwoUsers() throws Exception {
        // The local server is started before any request; finally stops it even when an assertion
        // fails.
        AppServer server = ServerHost.start();
        try {
            actAs("device-of-ada", "Ada");
            // The first user's best millionaire score of 4000 is stored before the leaderboard
            // opens.
            winMillionaire(4000);
            LeaderboardActivity first = Robolectric.buildActivity(LeaderboardActivity.class, intent(LeaderboardActivity.class)).setup().get();
            // The category keys keep their insertion order, which the spinner positions below rely
            // on.
            assertEquals(new ArrayList<>(Arrays.asList("Exam Practice", "Map Game", "Millionaire Game", "Fame Game")),
                    new ArrayList<>(first.categoriesMap.keySet()));
            // No map group can be read, so the map game has no topics.
            assertTrue(((List) first.categoriesMap.get("Map Game")).isEmpty());
            // Position 2 in that order is "Millionaire Game".
            first.categorySpinner.setSelection(2);
            // With one user posted, the rank reads 1 of 1.
            waitFor(() -> "Rank: 1 / 1".equals(first.rankView.getText().toString()));

            actAs("device-of-bola", "Bola");
            // A second device and user post 8000, which is more than the first.
            winMillionaire(8000);
            LeaderboardActivity second = Robolectric.buildActivity(LeaderboardActivity.class, intent(LeaderboardActivity.class)).setup().get();
            second.categorySpinner.setSelection(2);
            // The results list is filled asynchronously, so the test waits for both rows.
            waitFor(() -> second.adapter.items.size() == 2);
            ResultItem top = (ResultItem) second.adapter.items.get(0);
            ResultItem next = (ResultItem) second.adapter.items.get(1);
            // Rows are sorted by score, highest first: 8000 comes before 4000, so the first user
            // is listed second with rank 2.
            assertEquals("Bola", top.name);
            assertEquals("Ada", next.name);
            assertEquals(4000.0, next.score, 0.0);
            assertEquals(2, next.rank);
            // The rank line is for the user now acting, whose 8000 is first of two.
            assertEquals("Rank: 1 / 2", second.rankView.getText().toString());
            // The request carries the tag that the screen cancels by when it goes.
            assertFalse(second.viewModel.tag.isEmpty());
        } finally {
            server.stop();
        }
    }

    // The welcome notification's action opens the challenge, which lists the server's rounds: a
    // pending round counts down, an ended one shows its scoreboard.
    @Test
    public void challengeFromANotificationActionListsTheServersRounds() throws Exception {
        AppServer server = ServerHost.start();
        try {
            // Each action maps an activity name to its button label, here one action for the
            // challenge screen.
            Map<String, String> actions = new HashMap<>();
            actions.put("ChallengeActivity", "Check Challenge");
            // The notification is stored, and the inbox screen lists it.
            LifelineRandom.showNotification("Challenge", "A round is open.", "CHALLENGE", actions, false);
            NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
            waitFor(() -> inbox.recyclerView.getChildCount() > 0);
            // left_button on the first row carries the notification's action.
            inbox.recyclerView.getChildAt(0).findViewById(R.id.left_button).performClick();
            Intent opened = shadowOf(inbox).getNextStartedActivity();
            assertEquals(ChallengeActivity.class.getName(), opened.getComponent().getClassName());
            ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class, opened).setup().get();
            RecyclerView list = laidOut(challenge);
            // The expected links follow the server's rounds in order: round 1 ended, round 2 open,
            // round 3 pending.
            String[] links = {"View result", "Compete Now", "View countdown"};
            for (int i = 0; i < links.length; i++) {
                // Each row's title is its position plus one.
                assertEquals("Round " + (i + 1), ((TextView) list.getChildAt(i).findViewById(R.id.round_text)).getText().toString());
                assertEquals(links[i], ((TextView) list.getChildAt(i).findViewById(R.id.link_label)).getText().toString());
            }
            RoundFragment pending = openRound(challenge, list, 2);
            // A pending round shows a countdown in infoView and hides its action button.
            assertTrue(pending.infoView.getText().toString().startsWith("The round starts in 2"));
            assertEquals(View.GONE, pending.actionButton.getVisibility());
            // Back removes the round screen and returns to the list, so another row can be tapped.
            challenge.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            RoundFragment ended = openRound(challenge, list, 0);
            ended.actionButton.performClick();
            Intent scoreboard = shadowOf(challenge).getNextStartedActivity();
            assertEquals(ChallengeScoreboardActivity.class.getName(), scoreboard.getComponent().getClassName());
            // The scoreboard intent carries the round number, 1; the default of 0 would show it
            // missing.
            assertEquals(1, scoreboard.getIntExtra("round", 0));
        } finally {
            server.stop();
        }
    }

    // Compete Now starts the open round and builds its exam from the round's questions; the
    // submitted result is posted and ranks on the round's scoreboard beside another user's, and
    // Update downloads the results again.
    @Test
    public void competeNowRunsTheOpenRoundAndItsResultJoinsTheScoreboard() throws Exception {
        AppServer server = ServerHost.start();
        try {
            // Another user posts first, so that the round's scoreboard has a result to rank
            // against.
            actAs("device-of-bola", "Bola");
            RoundTable theirs = new RoundTable();
            theirs.round = 2;
            theirs.totalScore = 3;
            theirs.totalTimeSpent = 100;
            theirs.submitDate = NumberUtil.now();
            // enqueueSubmit posts in the background; posted becomes true once the server has taken
            // the result.
            RoundTable.enqueueSubmit(theirs);
            waitFor(() -> theirs.posted);

            actAs("device-of-ada", "Ada");
            ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class, intent(ChallengeActivity.class)).setup().get();
            // Position 1 is the open round, whose action reads Compete Now.
            RoundFragment open = openRound(challenge, laidOut(challenge), 1);
            assertEquals("Compete Now", open.actionButton.getText().toString());
            open.actionButton.performClick();
            // screen is set once the exam is built from the round's questions.
            waitFor(() -> open.screen != null);
            assertTrue(open.round.started);
            // The round holds every third question of each subject, from the second.
            assertEquals(Arrays.asList("Mathematics", "English Language", "Basic Science"), open.exam.subjects);
            // The ids of the current section's questions are collected and sorted, so the
            // comparison does not depend on question order.
            ArrayList<String> ids = new ArrayList<>();
            for (Object question : open.exam.getCurrentSection().questions) {
                ids.add(((ExamQuestion) question).id);
            }
            Collections.sort(ids);
            assertEquals(Arrays.asList("Mathematics/2022/2", "Mathematics/2022/5", "Mathematics/2023/3"), ids);
            ExamQuestion first = (ExamQuestion) open.exam.getCurrentSection().questions.get(0);
            // Only the first question gets its right answer, so the result scores 1.
            first.userAnswer = first.answer;
            open.screen.submitButton.performClick();
            // infoView ends with the sent message once the result has been posted.
            waitFor(() -> open.infoView.getText().toString().endsWith("Your result has been sent."));
            assertTrue(open.round.posted);
            // After posting, the same button leads to the round's results.
            assertEquals("View result", open.actionButton.getText().toString());
            open.actionButton.performClick();
            Intent next = shadowOf(challenge).getNextStartedActivity();
            assertEquals(2, next.getIntExtra("round", 0));
            ChallengeScoreboardActivity board = Robolectric.buildActivity(ChallengeScoreboardActivity.class, next).setup().get();
            // Two results are downloaded: the other user's 3 above this user's 1.
            waitFor(() -> board.adapter.items.size() == 2);
            assertEquals("Bola", ((ResultItem) board.adapter.items.get(0)).name);
            ResultItem mine = (ResultItem) board.adapter.items.get(1);
            assertEquals("Ada", mine.name);
            assertEquals(1.0, mine.score, 0.0);
            // This user is second of the two.
            assertEquals("Your Rank: 2 of 2", board.rankView.getText().toString());

            // A third user's result reaches the server; Update downloads it.
            actAs("device-of-chidi", "Chidi");
            // A third user posts a score of 2, between the two results already shown.
            RoundTable later = new RoundTable();
            later.round = 2;
            later.totalScore = 2;
            later.submitDate = NumberUtil.now();
            RoundTable.enqueueSubmit(later);
            waitFor(() -> later.posted);
            // Update asks for confirmation first; the positive button starts the download.
            shadowOf(board).clickMenuItem(R.id.updateMenu);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> board.adapter.items.size() == 3);
            // The new score of 2 ranks between 3 and 1, so it lands at index 1.
            assertEquals("Chidi", ((ResultItem) board.adapter.items.get(1)).name);
        } finally {
            server.stop();
        }
        // Without a round the scoreboard only says so.
        ChallengeScoreboardActivity none = Robolectric.buildActivity(ChallengeScoreboardActivity.class,
                intent(ChallengeScoreboardActivity.class)).setup().get();
        // Built without a round extra, the scoreboard creates no adapter.
        assertNull(none.adapter);
    }
}
