package unnamed;

import androidx.lifecycle.Observer;

import com.gallatec.qualera.ResultHistoryActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Observes a query's rows. Kind 26: the result history shows the saved results, newest first.
 */
public final class ResultObserver implements Observer {
    public final Object target;
    public final int kind;

    public ResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ResultHistoryActivity activity = (ResultHistoryActivity) target;
        List rows = value == null ? new ArrayList() : new ArrayList((List) value);
        Collections.sort(rows, new ListComparator(19));
        activity.historyAdapter.items = rows;
        activity.historyAdapter.refresh();
    }
}
