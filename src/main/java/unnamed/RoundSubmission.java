package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.RoundTable;

import java.util.HashMap;

/**
 * Sends a submitted challenge round to the server (submit_round): the round_table row with its
 * result_table row. Once the server has it, the round is marked posted and saved.
 */
public final class RoundSubmission implements ResponseSource {
    public final RoundTable round;

    public RoundSubmission(RoundTable round) {
        this.round = round;
    }

    public void send() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("round", round);
        params.put("result", AppDB.getDatabase().resultDao().getById(round.resultId));
        new ApiRequester().postWithDeviceInfo("submit_round", params, this);
    }

    @Override
    public void onResponse(TextShareHelper reply) {
        if (reply.success) {
            round.posted = true;
            RoundTable.save(round);
        }
    }
}
