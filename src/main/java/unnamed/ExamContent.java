package unnamed;

/**
 * One exam's question bank: its objective papers and its theory papers, by subject.
 */
public final class ExamContent {
    public String name = "";
    public SubjectSet objective = new SubjectSet();
    public SubjectSet theory = new SubjectSet();

    public ExamContent(String name) {
        this.name = name;
        objective.info.name = name;
        theory.info.name = name;
    }
}
