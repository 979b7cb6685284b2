package unnamed;

import com.gallatec.qualera.QuestionSearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A result callback (the app's kind of ResultCallback that is made with new). Kind 0xD shows the
 * questions a search found in the search screen's grid and closes its progress dialog.
 */
public final class SearchResultCallback implements Consumer, ResultCallback {
    public final Object owner;
    public final int kind;

    public SearchResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        onResult(result);
    }

    @Override
    public void onResult(Object result) {
        QuestionSearchActivity activity = (QuestionSearchActivity) owner;
        if (activity.searchDialog != null) {
            activity.searchDialog.dismiss();
            activity.searchDialog = null;
        }
        activity.resultsAdapter.results = result == null ? new ArrayList() : (List) result;
        activity.resultsAdapter.notifyDataSetChanged();
    }
}
