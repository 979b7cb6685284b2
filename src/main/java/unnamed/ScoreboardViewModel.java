package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * The challenge scoreboard's state, kept across configuration changes: the scores loaded so far,
 * whether a load runs and whether it has finished, and the round and subject they belong to.
 */
public class ScoreboardViewModel extends ViewModel {
    public final yy0 scores = new yy0(new ArrayList());
    public final yy0 loading = new yy0(Boolean.FALSE);
    public final yy0 completed = new yy0(Boolean.FALSE);
    public int offset = 0;
    public int round = 0;
    public String subject = "__ALL__";
}
