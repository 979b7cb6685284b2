package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * The challenge scoreboard's state, kept across configuration changes: the scores loaded so far,
 * whether a load runs and whether it has finished, and the round and subject they belong to.
 */
public class ScoreboardViewModel extends ViewModel {
    public final AppMutableLiveData scores = new AppMutableLiveData(new ArrayList());
    public final AppMutableLiveData loading = new AppMutableLiveData(Boolean.FALSE);
    public final AppMutableLiveData completed = new AppMutableLiveData(Boolean.FALSE);
    public int offset = 0;
    public int round = 0;
    public String subject = "__ALL__";
}
