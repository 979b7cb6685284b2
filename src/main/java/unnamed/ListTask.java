package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.RoundTable;
import com.qualera.db.ScoreTable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Saves a list of rows off the main thread: rounds (1), after which each submitted round not yet
 * posted is sent to the server; exam practice scores, each kept only when better than the stored
 * one (2); users (4).
 */
public final class ListTask implements Supplier {

    private final int kind;
    private final ArrayList list;

    public ListTask(int kind, ArrayList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object get() {
        AppDB db = AppDB.getDatabase();
        switch (this.kind) {
            case 1:
                db.roundDao().saveRounds(this.list);
                for (Object row : this.list) {
                    RoundTable round = (RoundTable) row;
                    if (round.isSubmitted() && !round.posted) {
                        new RoundSubmission(round).send();
                    }
                }
                return this.list;
            case 2:
                // The same rule as ScoreSaveTask, run here so the callback follows the last save.
                for (Object row : this.list) {
                    ScoreTable score = (ScoreTable) row;
                    ScoreTable saved = ScoreTable.getOrCreate(score.tag, score.subject);
                    if (score.isBetterThan(saved)) {
                        saved.score = score.score;
                        saved.percent = score.percent;
                        saved.time = score.time;
                        saved.updateDate = NumberUtil.currentTime();
                        db.scoreDao().updateScore(saved);
                    }
                }
                return this.list;
            case 4:
                db.userDao().updateUsers(this.list);
                return this.list;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
