package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The subjects of one exam, keyed by their code (the subject title), with the exam's name, year,
 * description, question count and default test settings. The no-argument catalog lists the
 * subject names of the app's exam catalogue, each with its info.
 */
public class SubjectCatalog {
    public String name = "";
    public String year = "";
    public String description = "";
    public int questionCount = 0;
    public SavedSettings defaults = new SavedSettings();
    // Subject names in display order.
    public ArrayList names = new ArrayList();
    public LinkedHashMap subjects = new LinkedHashMap();

    public SubjectCatalog() {
        ActionForm form = ActionForm.getInstance();
        List all = form.getSubjectNames();
        if (all != null) {
            names.addAll(all);
        }
        // Each named subject's info, from the first exam of the catalogue that has it.
        for (Object entry : form.sessions) {
            SessionEntry session = (SessionEntry) entry;
            session.primary.subjects.forEach(subjects::putIfAbsent);
            if (session.hasSecondary()) {
                session.secondary.subjects.forEach(subjects::putIfAbsent);
            }
        }
    }

    public SubjectCatalog(String name, String year, String description) {
        this.name = name;
        this.year = year;
        this.description = description;
    }

    /**
     * Adds a subject under its title and counts its questions into the exam's total.
     */
    public final void addSubject(SubjectInfo info, int questions) {
        subjects.put(info.title, info);
        names.add(info.title);
        questionCount += questions;
    }

    public final SubjectInfo getSubject(String code) {
        return (SubjectInfo) subjects.get(code);
    }

    public final List<String> getSubjectCodes() {
        return new ArrayList<String>(subjects.keySet());
    }

    public final ArrayList getSubjectNames() {
        return new ArrayList(names);
    }
}
