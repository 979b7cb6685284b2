package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.ChallengeActivity;
import com.gallatec.qualera.ChallengeScoreboardActivity;
import com.qualera.db.AppDB;
import com.qualera.db.ResultTable;
import com.qualera.db.RoundTable;
import com.zenvotro.nicev.RoundButton;

import java.util.HashMap;

/**
 * The screen of one challenge round, the one ChallengeActivity's state names. A pending round
 * counts down to its start; an open one offers Compete Now, which asks the server to start the
 * round (start_round); while that request runs the screen shows it is loading, and once the
 * round's exam is built it is taken here. A round that has ended, or that the user has taken part
 * in, offers View result: the round's scoreboard. The round's row in round_table is made when the
 * user first competes.
 */
public class RoundFragment extends Fragment implements QuestionHost, ExamResultScreen.Host, View.OnClickListener, Runnable {
    public CompetitionItem competition;
    public boolean loading;
    public RoundTable round;
    public ExamResult exam;
    /** The exam's question screen while the round is taken, else null. */
    public QuestionScreen screen;
    public final ProfileState tutorState = new ProfileState();
    public ViewGroup rootView;
    public View roundView;
    public TextView infoView;
    public RoundButton actionButton;

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (getView() != null) {
            getView().setEnabled(!loading);
        }
    }

    public Context getHostContext() {
        return requireContext();
    }

    /**
     * The started round's exam: it carries the user's name and the round it belongs to.
     */
    public void startRound(RoundTable round, ExamResult exam) {
        this.round = round;
        this.exam = exam;
        if (rootView == null) {
            return;
        }
        screen = new QuestionScreen(this, getLayoutInflater(), rootView);
        screen.setTabBarVisible(true);
        roundView.setVisibility(View.GONE);
        rootView.addView(screen.rootView);
        screen.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChallengeActivity activity = (ChallengeActivity) requireActivity();
        competition = (CompetitionItem) activity.challengeModel.rounds.get(activity.challengeModel.state.round - 1);
        for (Object row : AppDB.getDatabase().roundDao().getAllRounds()) {
            if (((RoundTable) row).round == competition.roundNumber) {
                round = (RoundTable) row;
            }
        }
        if (round == null) {
            round = new RoundTable();
            round.round = competition.roundNumber;
            round.subjects = AppConfig.gson.toJson(competition.selection.getSubjects());
            round.entryDate = NumberUtil.now();
        }
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_round, container, false);
        roundView = rootView.findViewById(R.id.round_view);
        ((TextView) rootView.findViewById(R.id.round_text)).setText("Round " + competition.roundNumber);
        ((TextView) rootView.findViewById(R.id.date_text)).setText(competition.getStartTime().toString("MMM dd, yyyy hh:mm a"));
        infoView = rootView.findViewById(R.id.round_info);
        actionButton = rootView.findViewById(R.id.compete_button);
        actionButton.setOnClickListener(this);
        update(null);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView.removeCallbacks(this);
        if (screen != null) {
            screen.release();
            screen = null;
        }
    }

    /**
     * Shows the round as it stands; a submitted round's exam gives way to it. Until the server
     * has the result, the round is looked at again each second, so that the reply shows.
     */
    @Override
    public void update(Object result) {
        if (rootView == null) {
            return;
        }
        rootView.removeCallbacks(this);
        if (screen != null) {
            if (!round.isSubmitted()) {
                return;
            }
            screen.release();
            rootView.removeView(screen.rootView);
            screen = null;
            roundView.setVisibility(View.VISIBLE);
        }
        actionButton.setVisibility(View.VISIBLE);
        if (round.isSubmitted()) {
            infoView.setText(round.posted ? "You have taken part in this round. Your result has been sent."
                    : "You have taken part in this round. Your result will be sent when the server can be reached.");
            actionButton.setText("View result");
            if (!round.posted) {
                rootView.postDelayed(this, 1000);
            }
        } else if (competition.isPending()) {
            long seconds = (competition.startTime - System.currentTimeMillis() + 999) / 1000;
            infoView.setText("The round starts in " + ResultItem.formatTime((int) seconds) + ".");
            actionButton.setVisibility(View.GONE);
            rootView.postDelayed(this, 1000);
        } else if (competition.isOngoing()) {
            infoView.setText("The round is open until " + competition.getStartTime().plusSeconds(competition.duration).toString("MMM dd, yyyy hh:mm a")
                    + ". Its subjects: " + android.text.TextUtils.join(", ", competition.selection.getSubjects()) + ".");
            actionButton.setText("Compete Now");
        } else {
            infoView.setText("The round has ended.");
            actionButton.setText("View result");
        }
    }

    /** The countdown's tick, and the look for the reply to a submitted round. */
    @Override
    public void run() {
        update(null);
    }

    @Override
    public void onClick(View view) {
        if (loading) {
            return;
        }
        if (!competition.isOngoing() || round.isSubmitted()) {
            startActivity(new Intent(requireContext(), ChallengeScoreboardActivity.class).putExtra("round", competition.roundNumber));
            return;
        }
        setLoading(true);
        if (round.id == 0) {
            round.id = AppDB.getDatabase().roundDao().saveRound(round);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("round", competition.roundNumber);
        new ApiRequester().postWithDeviceInfo("start_round", params, new TaggedHolder(round, 9, this));
    }

    @Override
    public ExamResult getExam() {
        return exam;
    }

    @Override
    public ProfileState getTutorState() {
        return tutorState;
    }

    @Override
    public boolean isTutorEnabled() {
        return false;
    }

    @Override
    public boolean isBookmarkEnabled() {
        return false;
    }

    @Override
    public boolean showsAnswers() {
        return false;
    }

    @Override
    public void openTutor(ExamResult examResult) {
    }

    @Override
    public void bookmarkQuestion(ExamQuestion question) {
    }

    @Override
    public void openQuestion(ExamQuestion question) {
    }

    /** The round's result is stored like a practice's, then submitted with the round. */
    @Override
    public void saveResult(ExamReport result) {
        ResultTable.save(result, "Objective", result.examMode, new ResultSavedCallback(this, 13, result));
    }

    @Override
    public void exit() {
        getParentFragmentManager().popBackStack();
    }
}
