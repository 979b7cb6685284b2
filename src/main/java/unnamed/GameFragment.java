/*
 * Runs a timed quiz screen inside a fragment. onCreateView inflates the layout, styles the
 * countdown ring, overlay, question text, score graphic and skip button, creates an
 * AutoSubmitTimer, shows a progress bar and starts a background ListenerHub task. The lifecycle
 * callbacks manage the timer and the MediaPlayer held in gameState: onStop records whether the
 * timer was running, halts it and releases a playing player; onPause only mutes the player;
 * onResume restores both. checkAnswer advances gameState.seekMap, then resetAnswerViews and
 * showQuestion redraw the views from that state, so gameState and answerViews must be set before
 * either is called.
 */
package unnamed;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvotro.nicev.RoundIndicator;
import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;
import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;

public class GameFragment extends GraphFragment
{
	/**
	 * Field initializers run in order, so both start at 60; later changes to totalTime leave
	 * initialTime unchanged.
	 */
	public int totalTime=60, initialTime=totalTime;
	public AutoSubmitTimer timer;
	public ProgressBar progressBar;
	public RoundIndicator countdownView;
	public ImageButton hideShowButton;
	public LinearLayout notifyOverlay, notifyContainer;
	public TextView questionView;
	public ArrayList<OptionView> answerViews;
	public SVGView amountView;
	public SVGButtonView skipButton;
	public FameGameState gameState;
	public int subject=0;
	// The inflated layout; the game is set up in it once its questions have loaded.
	public View rootView, screenRoot;
	// Set once the view is gone, and while the fragment is paused: the setup is then skipped.
	public boolean finished, paused;
	// Whether the timer was running when the fragment stopped, so onResume can restart it.
	private boolean timerWasRunning;
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView=inflater.inflate(R.layout.fragment_game_fame_main, container, false);
		this.rootView=screenRoot=rootView;
		// requireArguments throws IllegalStateException when the fragment has no arguments, and
		// getInt returns 0 when "subject" is absent.
		subject=requireArguments().getInt("subject");
		System.currentTimeMillis();
		countdownView=(RoundIndicator)rootView.findViewById(R.id.count_down_view);
		countdownView.setFillColor(Color.parseColor("#0E1536"));
		countdownView.setIndicatorColor(Color.parseColor("#FFC107"));
		countdownView.setText("0");
		countdownView.setTextColor(getResources().getColor(R.color.whiteSmoke));
		countdownView.setTextSize(30.0f);
		countdownView.setCompletionLevel(0.0f);
		notifyOverlay=(LinearLayout)rootView.findViewById(R.id.notify_overlay);
		// Hands the same overlay to the inherited overlayPanel field.
		overlayPanel=notifyOverlay;
		// Parks the overlay one screen width to the left, off screen; animateOverlay slides it
		// back to translationX 0.
		notifyOverlay.setTranslationX(-AppUiHelper.getScreenWidth());
		notifyContainer=(LinearLayout)rootView.findViewById(R.id.notify_container);
		hideShowButton=(ImageButton)rootView.findViewById(R.id.hide_show_btn);
		questionView=(TextView)rootView.findViewById(R.id.question_view);
		questionView.setText("");
		amountView=(SVGView)rootView.findViewById(R.id.amount_view);
		amountView.hapticOnClick=false;
		amountView.dimWhenPressed=false;
		amountView.heightFollowsWidth=true;
		skipButton=(SVGButtonView)rootView.findViewById(R.id.skip_button);
		skipButton.setSvg(AppUtils.loadSvg(getContext(),"app/svg/button.svg"));
		skipButton.setText("Skip");
		skipButton.setFaceColor("#398941");
		// INVISIBLE keeps its layout space; showQuestion makes it visible once a question is on
		// screen.
		skipButton.setVisibility(View.INVISIBLE);
		skipButton.setOnClickListener(new SkipClickListener(this,2));
		progressBar=(ProgressBar)rootView.findViewById(R.id.progress_bar);
		timer=new AutoSubmitTimer(new TimerCallback(this,13));
		AppUiHelper.scaleViewForScreen(rootView);
		progressBar.setVisibility(View.VISIBLE);
		ListenerHub task=new ListenerHub(this);
		// The outer ListenerHub wraps the one bound to this fragment, and the outer one is what
		// runs in the background.
		new ListenerHub(task).runOnBackground();
		return rootView;
	}

	@Override
	public final void onStop()
	{
		// Captured before the timer is halted so that onResume restarts it only if it was ticking;
		// a null timer counts as not running.
		timerWasRunning=timer!=null&&timer.running;
		if(timer!=null)
			timer.setRunning(false);
		if(gameState!=null)
		{
			try
			{
				MediaPlayer player=gameState.player;
				// Only a player that is still playing is stopped, reset, released and dropped, so
				// onResume never touches a released player; exceptions such as
				// IllegalStateException from isPlaying are swallowed.
				if(player!=null&&player.isPlaying())
				{
					gameState.player.stop();
					gameState.player.reset();
					gameState.player.release();
					gameState.player=null;
				}
			}
			catch(Exception e)
			{
			}
		}
		super.onStop();
	}
    @Override
	public final void onResume()
	{
		super.onResume();
		paused=false;
		// The flag is cleared afterwards, so a later resume that follows no stop will not restart
		// the timer.
		if(timer!=null&&timerWasRunning)
			timer.setRunning(true);
		timerWasRunning=false;
		if(gameState!=null)
		{
			MediaPlayer player=gameState.player;
			// Undoes the zero-volume mute from onPause; a player released in onStop is null here
			// and is skipped.
			if(player!=null&&gameState.muted)
			{
				gameState.muted=false;
				player.setVolume(1.0f,1.0f);
			}
		}
	}
	@Override
	public final void onPause()
	{
		super.onPause();
		paused=true;
		if(gameState!=null)
		{
			try
			{
				MediaPlayer player=gameState.player;
				// The early return skips setting muted, so onResume raises the volume only of a
				// player silenced here; if setVolume throws, muted is still set.
				if(player==null||!player.isPlaying())
					return;
				gameState.player.setVolume(0.0f,0.0f);
			}
			catch(Exception e)
			{
			}
			gameState.muted=true;
		}
	}

	@Override
	public final void onDestroyView()
	{
		finished=true;
		super.onDestroyView();
	}

	/**
	 * For every option view, shows and redraws its graphic, sets the fill of the "back_grad"
	 * element to the gradient reference url(#SVGID_1_), redraws again, then calls reset with an
	 * empty label and two false flags; a null answerViews throws.
	 */
	public final void resetAnswerViews()
	{
		for(OptionView optionView:answerViews)
		{
			SVGView svgView=optionView.svgView;
			svgView.setVisibility(View.VISIBLE);
			svgView.render(true);
			SVGView optionSvg=optionView.svgView;
			((UserDataForm)optionSvg.document.root).findScreen("back_grad").setAttribute(false,"fill","url(#SVGID_1_)");
			optionSvg.render(true);
			optionView.reset("", false, false);
		}
	}
	public final void showQuestion()
	{
        ShuffledSeekMap questions=gameState.seekMap;
        // Reads entries[order[index]]: index steps through the order list, which points at a
        // stored question. Example: order [2, 0, 1] with index 1 shows entries[0].
        questionView.setText(((ExamQuestion)((ArrayList)questions.entries).get(((Integer)((ArrayList)questions.order).get(questions.index)).intValue())).questionText);
        String[] options=gameState.seekMap.getCurrentOptions();
        // Labels are filled by position; more options than answerViews makes get(i) throw
        // IndexOutOfBoundsException, and surplus views keep the label they already had.
        for(int i=0;i<options.length;i++)
		{
            String p=options[i];
            answerViews.get(i).setLabel(p);
        }
		// The timer starts only after the question and its options are on screen.
		timer.setRunning(true);
        TextNode moneyNode=(TextNode)((UserDataForm)amountView.document.root).findScreen("money");
        TextNode levelNode=(TextNode)((UserDataForm)amountView.document.root).findScreen("level");
        moneyNode.text="";
        // The money label is cleared; the level label passes total followed by " / ", together
        // with progress, to ExamTypeParser.format.
        levelNode.text=ExamTypeParser.format(new StringBuilder().append(gameState.total).append(" / "),gameState.progress,"");
        amountView.render(true);
		skipButton.setVisibility(View.VISIBLE);
	}
	
	public final void showActivationDialog()
	{
		AlertDialogBuilder alert=new AlertDialogBuilder(getContext());
		alert.setMessage(R.string.activate_for_million);
		alert.setNegativeButton(R.string.close,null);
		alert.setPositiveButton(R.string.activate_name,new DialogClickListener2(this,4));
		alert.show();
	}
	public final void checkAnswer()
	{
		
		// Without activation, progress at or above the threshold opens the dialog and the question
		// does not advance.
		if(!AppConfig.activated&&gameState.progress>=4.12)
		{
			showActivationDialog();
			return;
		}
		// While the timer is stopped the call does nothing, so answers given after it stops are
		// ignored.
		if(!timer.running)
			return;
		// progress is raised before the redraw, so the level label built in showQuestion already
		// shows the new value.
		gameState.progress++;
		gameState.seekMap.advance();
		this.resetAnswerViews();
		this.showQuestion();
	}
	public final void animateOverlay(final boolean q)
	{
		// The ViewPropertyAnimator starts by itself; AnimatorEndHandler receives q for use when
		// the slide ends.
		notifyOverlay.animate().translationX(0.0f).setListener(new AnimatorEndHandler(this,q,3));
	}
}
