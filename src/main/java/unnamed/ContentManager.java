package unnamed;

import java.util.ArrayList;

/**
 * The exam contents the app holds (question banks, one per exam), looked up by exam name. The
 * first content added is the default. ActionForm fills them from the bank it reads.
 */
public final class ContentManager {
    private static ContentManager instance;

    public final ArrayList<ExamContent> contents = new ArrayList<>();

    /** The contents, once ActionForm has read the question bank into them. */
    public static ContentManager getInstance() {
        ActionForm.getInstance();
        return shared();
    }

    private static synchronized ContentManager shared() {
        if (instance == null) {
            instance = new ContentManager();
        }
        return instance;
    }

    public synchronized void add(ExamContent content) {
        contents.add(content);
    }

    /** The content of that exam name (ignoring case), or null. */
    public synchronized ExamContent find(String name) {
        for (ExamContent content : contents) {
            if (content.name.equalsIgnoreCase(name)) {
                return content;
            }
        }
        return null;
    }

    public synchronized ExamContent getDefault() {
        return contents.isEmpty() ? null : contents.get(0);
    }
}
