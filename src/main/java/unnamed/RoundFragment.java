package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.qualera.db.RoundTable;

/**
 * The screen of one challenge round. Compete Now asks the server to start the round; while that
 * request runs the screen shows it is loading, and once the round's exam is built it is kept here
 * to be taken.
 */
public class RoundFragment extends Fragment {
    public CompetitionItem competition;
    public boolean loading;
    public RoundTable round;
    public ExamResult exam;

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
    }
}
