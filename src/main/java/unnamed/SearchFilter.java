package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * Keeps the topics whose name holds the query (any case) and hands them to the callback; an empty
 * query keeps all.
 */
public final class SearchFilter {
    public final Consumer callback;

    public SearchFilter(Consumer callback) {
        this.callback = callback;
    }

    public void filter(List topics, String query) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        ArrayList kept = new ArrayList();
        for (Object topic : topics) {
            if (needle.isEmpty() || ((TagItem) topic).name.toLowerCase(Locale.ROOT).contains(needle)) {
                kept.add(topic);
            }
        }
        callback.accept(kept);
    }
}
