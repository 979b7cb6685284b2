package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualera.db.AppDB;
import com.qualera.db.ScoreTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The leaderboard's state, kept across configuration changes: the rows of the chosen category
 * and subject, the user's rank and whether a load runs. A refresh posts the user's best score of
 * the category and subject (its score_table row; "Aggregate" is the "__ALL__" row) to the server,
 * which ranks every user's best and answers the rows and the user's own rank. tag names that
 * request, so that the screen cancels it when it goes.
 */
public class LeaderboardViewModel extends ViewModel implements ResponseSource {
    public final MutableLiveData resultsLiveData = new MutableLiveData(new ArrayList());
    public final MutableLiveData rankLiveData = new MutableLiveData("");
    public final MutableLiveData loadingLiveData = new MutableLiveData(Boolean.FALSE);
    public String tag = "";

    public void refresh(final String filterName, final String filterValue) {
        loadingLiveData.setValue(Boolean.TRUE);
        final String subject = "Aggregate".equals(filterValue) ? "__ALL__" : filterValue;
        TaskRunner.execute(() -> AppDB.getDatabase().scoreDao().findByTagAndSubject(filterName, subject), score -> {
            ArrayList scores = new ArrayList();
            if (score != null) {
                scores.add(score);
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("category", filterName);
            params.put("subject", subject);
            params.put("scores", scores);
            tag = new ApiRequester().postWithDeviceInfo("leaderboard", params, this);
        });
    }

    /** The ranked rows and "Rank: r / n"; a failed request shows its message in the rank's place. */
    @Override
    public void onResponse(TextShareHelper reply) {
        ArrayList rows = new ArrayList();
        String rank = reply.message;
        Object data = reply.success ? ((Map) reply.data).get("data") : null;
        if (data instanceof Map) {
            for (Object row : (List) ((Map) data).get("results")) {
                ResultItem item = AppConfig.gson.fromJson(AppConfig.gson.toJsonTree(row), ResultItem.class);
                item.location = item.state.length() > 0 ? item.state + ", " + item.country : item.country;
                item.institution = item.school;
                item.timeSpent = ResultItem.formatTime(item.time);
                rows.add(item);
            }
            int own = ((Number) ((Map) data).get("rank")).intValue();
            rank = own > 0 ? "Rank: " + own + " / " + rows.size() : "";
        }
        resultsLiveData.setValue(rows);
        rankLiveData.setValue(rank);
        loadingLiveData.setValue(Boolean.FALSE);
    }
}
