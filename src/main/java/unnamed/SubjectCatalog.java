package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The subjects of one exam, keyed by their code (the subject title), with the exam's name, year,
 * description, question count and default test settings. The no-argument catalog lists the
 * subject names of the app's exam catalogue.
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
        List all = ActionForm.getInstance().getSubjectNames();
        if (all != null) {
            names.addAll(all);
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
