package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.ChallengeResultDao;
import com.qualera.db.ChallengeResultTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/**
 * Downloads the challenge results of one round off the main thread: page by page from the
 * server (round_scoreboard, from offset 0 until a page comes back empty) into
 * challenge_result_table, where each result is kept once by its hash; then reads the round's
 * stored results. When a page cannot be had, the results stored so far are read.
 */
public class ScoreboardRequest implements Supplier, ResponseSource {
    public final int round;
    private CompletableFuture<TextShareHelper> reply;

    public ScoreboardRequest(int round) {
        this.round = round;
    }

    @Override
    public Object get() {
        ChallengeResultDao dao = AppDB.getDatabase().challengeResultDao();
        int offset = 0;
        while (true) {
            reply = new CompletableFuture<>();
            HashMap<String, Object> params = new HashMap<>();
            params.put("round", round);
            params.put("offset", offset);
            new ApiRequester().postWithDeviceInfo("round_scoreboard", params, this);
            TextShareHelper answer = reply.join();
            Object data = answer.success ? ((Map) answer.data).get("data") : null;
            List page = data instanceof Map ? (List) ((Map) data).get("results") : null;
            if (page == null || page.isEmpty()) {
                break;
            }
            ArrayList rows = new ArrayList();
            for (Object row : page) {
                rows.add(AppConfig.gson.fromJson(AppConfig.gson.toJsonTree(row), ChallengeResultTable.class));
            }
            dao.insertAndReturnList(rows);
            offset += page.size();
        }
        return dao.getByRound(round);
    }

    /** The server's answer to the page asked for, handed to the waiting download. */
    @Override
    public void onResponse(TextShareHelper response) {
        reply.complete(response);
    }
}
