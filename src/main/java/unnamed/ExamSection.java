package unnamed;

/** A test section (SectionData) as a saved or running exam holds it. */
public class ExamSection extends SectionData {
    public ExamSection() {
    }
}
