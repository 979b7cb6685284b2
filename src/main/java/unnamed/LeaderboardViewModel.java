package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualera.db.AppDB;
import com.qualera.db.ScoreTable;
import com.qualera.db.UserTable;

import java.util.ArrayList;

/**
 * The leaderboard's state, kept across configuration changes: the rows of the chosen category
 * and subject, the user's rank and whether a load runs. The rows come from score_table, whose
 * tags are the leaderboard's categories ("Aggregate" is the "__ALL__" row). tag names the
 * network requests to cancel when the screen goes; none is sent, as the code gives no path.
 */
public class LeaderboardViewModel extends ViewModel {
    public final MutableLiveData resultsLiveData = new MutableLiveData(new ArrayList());
    public final MutableLiveData rankLiveData = new MutableLiveData("");
    public final MutableLiveData loadingLiveData = new MutableLiveData(Boolean.FALSE);
    public String tag = "";

    public void refresh(final String filterName, final String filterValue) {
        loadingLiveData.setValue(Boolean.TRUE);
        final String subject = "Aggregate".equals(filterValue) ? "__ALL__" : filterValue;
        TaskRunner.execute(() -> {
            ArrayList rows = new ArrayList();
            ScoreTable score = AppDB.getDatabase().scoreDao().findByTagAndSubject(filterName, subject);
            if (score != null) {
                UserTable user = UserTable.getInstance();
                ResultItem item = new ResultItem();
                item.name = user.name == null ? "" : user.name;
                item.username = user.username == null ? "" : user.username;
                item.country = user.country == null ? "" : user.country;
                item.state = user.state == null ? "" : user.state;
                item.school = user.school == null ? "" : user.school;
                item.location = item.state.length() > 0 ? item.state + ", " + item.country : item.country;
                item.institution = item.school;
                item.subjectCombo = user.subjectCombo == null ? "" : user.subjectCombo;
                item.score = score.score;
                item.time = score.time;
                item.timeSpent = ResultItem.formatTime(score.time);
                item.rank = 1;
                rows.add(item);
            }
            return rows;
        }, rows -> {
            resultsLiveData.setValue(rows);
            rankLiveData.setValue(((ArrayList) rows).isEmpty() ? "" : "Rank: 1 / " + ((ArrayList) rows).size());
            loadingLiveData.setValue(Boolean.FALSE);
        });
    }
}
