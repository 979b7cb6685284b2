package unnamed;

import com.qualera.db.AppDB;

import java.util.function.Supplier;

/**
 * Reads the stored challenge results of one round (challenge_result_table) off the main thread.
 */
public class ScoreboardRequest implements Supplier {
    public final int round;

    public ScoreboardRequest(int round) {
        this.round = round;
    }

    @Override
    public Object get() {
        return AppDB.getDatabase().challengeResultDao().getByRound(round);
    }
}
