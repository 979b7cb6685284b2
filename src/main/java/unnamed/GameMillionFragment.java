/*
 * Runs a timed prize-ladder quiz screen. onCreateView wires the countdown, question, prize and
 * overlay views, creates the answer timer and starts a background load. Play then moves through
 * resetAnswers, showQuestion and the result or game-over dialog, and each dialog is rebuilt in
 * notifyContainer inside an overlay that slides in from the left. gameState holds the questions,
 * level, prizes and a player that the lifecycle callbacks mute, unmute and release. onCreateView
 * does not assign gameState, answerViews, the four lifelines, shapeGroup or dialogGroup, so they
 * must be set before any method that reads them runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvotro.nicev.RoundIndicator;
import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class GameMillionFragment extends OwnerComponent {
    public ImageButton hideShowButton;
    public LinearLayout overlayView;
    public RoundIndicator countDownView;
    public TextView questionView;
    public SVGView amountView;
    public ProgressBar progressBar;
    /**
     * Raw list of OptionView entries; showQuestion labels them by position, so it must hold at
     * least as many entries as the current question has options.
     */
    public ArrayList answerViews;
    public SvgRenderer shapeGroup;
    public SvgRenderer dialogGroup;
    public GameSession gameState;
    public AutoSubmitTimer timerTask;
    public LinearLayout notifyContainer;
    public LifelineAction lifelineA;
    public LifelineAction lifelineB;
    public LifelineAction lifelineC;
    public LifelineAction lifelineD;
    /**
     * Per-question time budget, copied into remainingTime by resetAnswers and resetTimer before it
     * is shown on the countdown.
     */
    public final int initialTime = 30;
    /**
     * Within this class, only the two reset methods write it, each setting it back to initialTime.
     */
    public int remainingTime = initialTime;
    /**
     * Taken from the required "subject" argument in onCreateView; it stays 0 until then.
     */
    public int subjectId = 0;

    public GameMillionFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.gallatec.examguide.ncee.R.layout.fragment_game_million_main, container, false);
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // bundle without "subject" yields 0.
        this.subjectId = this.requireArguments().getInt("subject");
        System.currentTimeMillis();
        this.countDownView = (RoundIndicator)root.findViewById(com.gallatec.examguide.ncee.R.id.count_down_view);
        this.countDownView.setFillColor(Color.parseColor("#0E1536"));
        this.countDownView.setIndicatorColor(Color.parseColor("#FFC107"));
        this.countDownView.setText("0");
        this.countDownView.setTextColor(this.getResources().getColor(com.gallatec.examguide.ncee.R.color.whiteSmoke));
        this.countDownView.setTextSize(30.0F);
        // Starts empty; resetAnswers and resetTimer fill it to 1.0 when a question begins.
        this.countDownView.setCompletionLevel(0.0F);
        this.overlayView = (LinearLayout)root.findViewById(com.gallatec.examguide.ncee.R.id.notify_overlay);
        // Parks the overlay one screen width to the left, hidden until slideInOverlay animates
        // translationX back to 0.
        this.overlayView.setTranslationX(0.0F - (float)AppUiHelper.getScreenWidth());
        this.notifyContainer = (LinearLayout)root.findViewById(com.gallatec.examguide.ncee.R.id.notify_container);
        this.hideShowButton = (ImageButton)root.findViewById(com.gallatec.examguide.ncee.R.id.hide_show_btn);
        this.questionView = (TextView)root.findViewById(com.gallatec.examguide.ncee.R.id.question_view);
        this.questionView.setText("");
        this.amountView = (SVGView)root.findViewById(com.gallatec.examguide.ncee.R.id.amount_view);
        this.amountView.hapticOnClick = false;
        this.amountView.dimWhenPressed = false;
        this.amountView.heightFollowsWidth = true;
        this.progressBar = (ProgressBar)root.findViewById(com.gallatec.examguide.ncee.R.id.progress_bar);
        // The timeout action keeps a reference to this fragment, which is why onDestroy stops the
        // timer.
        this.timerTask = new AutoSubmitTimer(new LambdaTimeoutAction(this, 27));
        AppUiHelper.scaleViewForScreen(root);
        this.progressBar.setVisibility(View.VISIBLE);
        // The handler gets this fragment with selector 8; onCreateView starts it through
        // runOnBackground and returns without waiting for it.
        MultiRoleDelegate dataLoaderHandler = new MultiRoleDelegate(this, 8);
        ListenerHub dataLoader = new ListenerHub(dataLoaderHandler);
        dataLoader.runOnBackground();
        return root;
    }

    @Override
    public final void onDestroy() {
        // The null checks let the fragment be destroyed before the timer or the session exists.
        if (this.timerTask != null) {
            this.timerTask.setRunning(false);
        }

        if (this.gameState != null && this.gameState.player != null) {
            // release comes last because the player cannot be used after it; stop and reset run
            // first.
            this.gameState.player.stop();
            this.gameState.player.reset();
            this.gameState.player.release();
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.gameState != null && this.gameState.player != null) {
            GameSession session = this.gameState;
            // The volume is restored only when onPause set the flag, so a resume without an
            // earlier pause leaves the volume alone.
            if (session.paused) {
                session.paused = false;
                session.player.setVolume(1.0F, 1.0F);
                return;
            }
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.gameState != null && this.gameState.player != null) {
            // Playback keeps running silently instead of pausing, and the paused flag tells
            // onResume to bring the volume back to 1.0.
            this.gameState.player.setVolume(0.0F, 0.0F);
            GameSession session = this.gameState;
            session.paused = true;
        }

    }

    public final void resetGame() {
        this.questionView.setText("");
        // A new game makes all four lifelines usable again.
        this.lifelineA.setActive(true);
        this.lifelineB.setActive(true);
        this.lifelineC.setActive(true);
        this.lifelineD.setActive(true);
        this.resetAnswers();
    }

    public final void resetAnswers() {
        Iterator iterator = this.answerViews.iterator();

        while(iterator.hasNext()) {
            OptionView option = (OptionView)iterator.next();
            SVGView svgView = option.view;
            // 0 is View.VISIBLE, which brings back any option that was hidden.
            svgView.setVisibility(0);
            svgView.render(true);
            svgView = option.view;
            ((UserDataForm) svgView.document.root).findScreen("back_grad").setAttribute(false, "fill", "");
            svgView.render(true);
            option.setOption("", false, false);
        }

        // The timer stays stopped until showQuestion starts it.
        this.timerTask.setRunning(false);
        this.remainingTime = this.initialTime;
        this.countDownView.setText(this.remainingTime + "");
        this.countDownView.setCompletionLevel(1.0F);
    }

    public final void showQuestion() {
        TextView textView = this.questionView;
        ShuffledSeekMap questionOrder = this.gameState.questions;
        // order maps the position index to an entry index: with order [2, 0, 1] and index 0, the
        // text of entries[2] is shown.
        textView.setText(((ExamQuestion)((ArrayList) questionOrder.entries).get(((Integer)((ArrayList) questionOrder.order).get(questionOrder.index)).intValue())).questionText);
        String[] options = this.gameState.questions.getCurrentOptions();

        // Option i goes to answer view i; if answerViews is shorter than options, get throws
        // IndexOutOfBoundsException.
        for(int i = 0; i < options.length; ++i) {
            String answer = options[i];
            OptionView optionView = (OptionView)this.answerViews.get(i);
            optionView.setLabel(answer);
        }

        this.timerTask.setRunning(true);

        TextNode moneyNode = (TextNode)((UserDataForm) this.amountView.document.root).findScreen("money");
        TextNode levelNode = (TextNode)((UserDataForm) this.amountView.document.root).findScreen("level");
        // level counts from 1: level 1 shows prizes[0], and level 0 would throw
        // ArrayIndexOutOfBoundsException.
        moneyNode.text = "$ " + this.gameState.prizes[this.gameState.level - 1];
        // For example, level 3 with 15 prizes shows "3 / 15".
        levelNode.text = this.gameState.level + " / " + this.gameState.prizes.length;
        this.amountView.render(true);
    }

    /**
     * Gives the current question the full time again (after the question was switched).
     */
    public final void resetTimer() {
        this.remainingTime = this.initialTime;
        this.countDownView.setText(this.remainingTime + "");
        this.countDownView.setCompletionLevel(1.0F);
        // Unlike resetAnswers, which stops the timer, this one leaves it running.
        this.timerTask.setRunning(true);
    }

    /**
     * After a right answer that does not end the game: the prize ladder shows the level just
     * won, and its Next button goes on to the next question.
     */
    public final void showNextQuestion() {
        this.showResultDialog();
    }

    public final void showResultDialog() {
        Float fullOpacity = 1.0F;
        // Each dialog replaces the previous one in the container instead of stacking on top of it.
        this.notifyContainer.removeAllViews();
        Context context = this.getContext();
        // The container is passed so the dialog gets its layout params, but the view is not
        // attached until addView below.
        View dialogView =
                LayoutInflater.from(context).inflate(
                        com.gallatec.examguide.ncee.R.layout.million_result_dialog,
                        this.notifyContainer,
                        false);
        SVGView backView = (SVGView)dialogView.findViewById(com.gallatec.examguide.ncee.R.id.back_view);
        // The backdrop is a 250 by 400 rectangle stretched over the view with a 10 dp inset.
        backView.setSvg(AppUiHelper.buildSvgRect(250, 400));
        backView.stretchToFill();
        backView.insetDp = 10;

        SvgNode shape;
        // Restyles shape_1 through shape_levelCount, setting opacity on each shape's parent. With
        // level 3 of 15, shapes 1 to 3 get 0.4, shape 4 and shapes 5 to 14 get 1, and shape 15 is
        // left as it is. Every restyled shape also has its fill cleared.
        for(int i = 0; i < this.gameState.levelCount; ++i) {
            UserDataForm document = (UserDataForm)this.shapeGroup.document;
            shape = document.findScreen("shape_" + (i + 1));
            if (i + 1 == this.gameState.levelCount) {
                // the last shape keeps its styling
            } else if (i + 1 == this.gameState.level + 1) {
                shape.setAttribute(false, "fill", "");
                shape.parent.setAttribute(false, "opacity", fullOpacity);
            } else if (i + 1 < this.gameState.level + 1) {
                shape.setAttribute(false, "fill", "");
                shape.parent.setAttribute(false, "opacity", 0.4F);
            } else {
                shape.setAttribute(false, "fill", "");
                shape.parent.setAttribute(false, "opacity", fullOpacity);
            }
        }

        ImageView graphView = (ImageView)dialogView.findViewById(com.gallatec.examguide.ncee.R.id.display_img);
        // Drawn at the view's size each time it is laid out (its size is 0 until then).
        graphView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                graphView.setImageBitmap(this.shapeGroup.renderBitmap(right - left, bottom - top)));
        SVGButtonView explainBtn = (SVGButtonView)dialogView.findViewById(com.gallatec.examguide.ncee.R.id.explain_btn);
        explainBtn.setSvg(AppUtils.loadSvg(this.getContext(), "app/svg/button.svg"));
        explainBtn.setText("Explain");
        explainBtn.setFaceColor("");
        SVGButtonView nextBtn = (SVGButtonView)dialogView.findViewById(com.gallatec.examguide.ncee.R.id.continue_btn);
        nextBtn.setSvg(AppUtils.loadSvg(this.getContext(), "app/svg/button.svg"));
        nextBtn.setText("Next");
        nextBtn.setFaceColor("");
        // The integer tells the shared ButtonClickListener which action to run; this dialog uses 0
        // and 1, the game-over dialog uses 3 and 4.
        explainBtn.setOnClickListener(new ButtonClickListener(this, 0));
        nextBtn.setOnClickListener(new ButtonClickListener(this, 1));
        this.notifyContainer.addView(dialogView);
        // The dialog needs its own scaling because the call in onCreateView ran before this view
        // existed.
        AppUiHelper.scaleViewForScreen(dialogView);
        this.slideInOverlay(true);
    }

    public final void showGameOverDialog() {
        // The timer is stopped first so it cannot fire while the dialog is showing.
        this.timerTask.setRunning(false);
        // The guard keeps end() from running a second time on a session that has already finished.
        if (!this.gameState.finished) {
            this.gameState.end();
        }

        this.notifyContainer.removeAllViews();
        Context context = this.getContext();
        View dialogView =
                LayoutInflater.from(context).inflate(
                        com.gallatec.examguide.ncee.R.layout.million_game_over_dialog,
                        this.notifyContainer,
                        false);
        SVGView backView = (SVGView)dialogView.findViewById(com.gallatec.examguide.ncee.R.id.back_view);
        backView.setSvg(AppUiHelper.buildSvgRect(200, 200));
        backView.stretchToFill();
        backView.insetDp = 10;

        ImageView graphView = (ImageView)dialogView.findViewById(com.gallatec.examguide.ncee.R.id.display_img);
        View textView = (TextView)dialogView.findViewById(com.gallatec.examguide.ncee.R.id.display_text);
        // With no prize the document image is removed (8 is View.GONE) and the plain text is shown
        // (0 is View.VISIBLE).
        if (this.gameState.prize == 0L) {
            graphView.setVisibility(8);
            textView.setVisibility(0);
        } else {
            // Fills the amount, name, money and date text nodes of the dialog document before it
            // is drawn.
            TextNode amountNode = (TextNode)((UserDataForm) this.dialogGroup.document).findScreen("amount");
            amountNode.text = ExamTypeParser.formatAmount(new StringBuilder(), this.gameState.prize, "");
            ((TextNode)((UserDataForm) this.dialogGroup.document).findScreen("name")).text = "PAY   " + this.gameState.playerName;
            TextNode moneyNode = (TextNode)((UserDataForm) this.dialogGroup.document).findScreen("money");
            StringBuilder wordsBuilder = new StringBuilder();
            long val = this.gameState.prize;
            String words;
            if (val == 0L) {
                words = "zero";
            } else {
                Long.toString(val);
                // Zero-pads to 12 digits so the amount splits into billions, millions, thousands
                // and units. For example, 1250000 becomes "000001250000", giving groups 0, 1, 250
                // and 0, so only the million and thousand parts are added before the units.
                String pattern = "000000000000";
                DecimalFormat format = new DecimalFormat(pattern);
                String formatted = format.format(val);
                String part1 = formatted.substring(0, 3);
                String part2 = formatted.substring(3, 6);
                String part3 = formatted.substring(6, 9);
                String part4 = formatted.substring(9, 12);
                int num1 = Integer.parseInt(part1);
                int num2 = Integer.parseInt(part2);
                int num3 = Integer.parseInt(part3);
                int num4 = Integer.parseInt(part4);
                String result = "";
                if (num1 != 0) {
                    if (num1 == 1) {
                        result = result + MiscUtils.numberToWords(num1) + " billion ";
                    } else {
                        result = result + MiscUtils.numberToWords(num1) + " billion ";
                    }
                }

                if (num2 != 0) {
                    if (num2 == 1) {
                        result = result + MiscUtils.numberToWords(num2) + " million ";
                    } else {
                        result = result + MiscUtils.numberToWords(num2) + " million ";
                    }
                }

                if (num3 != 0) {
                    if (num3 == 1) {
                        // A thousands group of exactly 1 is written as the literal "one thousand";
                        // every other group goes through numberToWords.
                        result = result + "one thousand ";
                    } else {
                        result = result + MiscUtils.numberToWords(num3) + " thousand ";
                    }
                }

                // The units group is always appended, even when it is 0. The trailing-whitespace
                // trim and the collapse of repeated spaces then tidy the joined parts.
                result = result + MiscUtils.numberToWords(num4);
                words = result.replaceAll("\\s+$", "")
                        .replaceAll("\\s+", " ");
            }

            String sumText = wordsBuilder.append(words).append(" dollars").toString();
            moneyNode.text = "THE SUM OF   " + sumText;
            Date now = Calendar.getInstance().getTime();
            // Uses the default time zone and locale in year-month-day form.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateText = dateFormat.format(now);
            ((TextNode)((UserDataForm) this.dialogGroup.document).findScreen("date")).text = StringUtil.concat("DATE   ", dateText);
            // Renders the document at the laid-out size, the same way the result dialog does.
            graphView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    graphView.setImageBitmap(this.dialogGroup.renderBitmap(right - left, bottom - top)));
            graphView.setVisibility(0);
            // 4 is View.INVISIBLE, so the hidden text still holds its space in the layout.
            textView.setVisibility(4);
        }

        SVGButtonView explainBtn = (SVGButtonView)dialogView.findViewById(com.gallatec.examguide.ncee.R.id.explain_btn);
        explainBtn.setSvg(AppUtils.loadSvg(this.getContext(), "app/svg/button.svg"));
        explainBtn.setText("Explain");
        explainBtn.setFaceColor("");
        SVGButtonView continueBtn = (SVGButtonView)dialogView.findViewById(com.gallatec.examguide.ncee.R.id.continue_btn);
        continueBtn.setSvg(AppUtils.loadSvg(this.getContext(), "app/svg/button.svg"));
        continueBtn.setText("Restart");
        continueBtn.setFaceColor("");
        explainBtn.setOnClickListener(new ButtonClickListener(this, 3));
        continueBtn.setOnClickListener(new ButtonClickListener(this, 4));
        this.notifyContainer.addView(dialogView);
        AppUiHelper.scaleViewForScreen(dialogView);
        this.slideInOverlay(true);
    }

    public final void slideInOverlay(boolean fromCenter) {
        // Brings the overlay back to translation 0 from wherever it is parked; the handler mode 1
        // here sets this apart from the slide-out modes 0 and 2.
        this.overlayView.animate().translationX(0.0F).setListener(new AnimatorEndHandler(
                this, fromCenter, 1));
    }

    public static void animateOverlayOut(GameMillionFragment fragment, boolean fromRight) {
        // Moves the overlay left by its own width, which hides it when it starts at translation 0.
        // It differs from animateOverlayOutEnd only in the handler mode: 0 here, 2 there.
        fragment.overlayView.animate().translationX(0.0F - (float)fragment.overlayView
                .getWidth()).setListener(new AnimatorEndHandler(fragment, fromRight, 0));
    }

    public static void animateOverlayOutEnd(GameMillionFragment fragment, boolean fromRight) {
        fragment.overlayView.animate().translationX(0.0F - (float)fragment.overlayView
                .getWidth()).setListener(new AnimatorEndHandler(fragment, fromRight, 2));
    }
}
