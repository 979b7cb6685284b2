package unnamed;

import com.qualera.db.ChallengeResultTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns a round's stored results into scoreboard rows for the view model's subject ("__ALL__" for
 * the aggregate): best score first, a shorter time first on equal scores, ranked from 1. Rows
 * without a result for the subject are left out.
 */
public class ScoreLoadCallback {
    public final ScoreboardViewModel viewModel;
    public final boolean challenge;

    public ScoreLoadCallback(ScoreboardViewModel viewModel, boolean challenge) {
        this.viewModel = viewModel;
        this.challenge = challenge;
    }

    public void onLoaded(List rows) {
        ArrayList items = new ArrayList();
        if (rows != null) {
            for (Object row : rows) {
                ResultItem item = ResultItem.from((ChallengeResultTable) row, viewModel.subject);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        items.sort((a, b) -> {
            ResultItem x = (ResultItem) a;
            ResultItem y = (ResultItem) b;
            if (x.score != y.score) {
                return Double.compare(y.score, x.score);
            }
            return Integer.compare(x.time, y.time);
        });
        for (int i = 0; i < items.size(); i++) {
            ((ResultItem) items.get(i)).rank = i + 1;
        }
        ArrayList scores = new ArrayList((List) viewModel.scores.getValue());
        scores.addAll(items);
        viewModel.offset = scores.size();
        viewModel.scores.h(scores);
        viewModel.loading.h(Boolean.FALSE);
        viewModel.completed.h(Boolean.TRUE);
    }
}
