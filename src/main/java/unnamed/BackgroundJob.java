package unnamed;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Builds the exam list from the catalogue's sessions off the main thread: each session's primary
 * exam, and its secondary exam when withSecondary is set.
 */
public class BackgroundJob implements Supplier {
    public final boolean withSecondary;

    public BackgroundJob(boolean withSecondary) {
        this.withSecondary = withSecondary;
    }

    @Override
    public Object get() {
        ArrayList items = new ArrayList();
        ArrayList sessions = ActionForm.getInstance().sessions;
        for (int i = 0; i < sessions.size(); i++) {
            SessionEntry entry = (SessionEntry) sessions.get(i);
            if (entry.primary != null) {
                items.add(new ExamItem(entry.primary));
            }
            if (withSecondary && entry.hasSecondary()) {
                items.add(new ExamItem(entry.secondary));
            }
        }
        return items;
    }
}
