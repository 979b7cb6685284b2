package unnamed;

import java.util.LinkedHashMap;

/**
 * The papers of one kind (objective or theory) of an exam, by subject, with the exam's catalogue
 * entry (info).
 */
public final class SubjectSet {
    public SubjectCatalog info = new SubjectCatalog("", "", "");
    public final LinkedHashMap<String, SubjectPaper> papers = new LinkedHashMap<>();

    public void put(SubjectPaper paper) {
        papers.put(paper.subject, paper);
    }

    public SubjectPaper get(String subject) {
        return papers.get(subject);
    }
}
