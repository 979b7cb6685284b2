package unnamed;

/**
 * One exam that can be chosen on the exam list, read from a catalogue session entry.
 */
public class ExamItem {
    public final SubjectCatalog catalog;
    public final String examName;
    public final String examYear;
    public final String description;

    public ExamItem(SubjectCatalog catalog) {
        this.catalog = catalog;
        this.examName = catalog.name;
        this.examYear = catalog.year;
        this.description = catalog.description;
    }
}
