package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The scores of one finished test: per subject, in subjectNames order, and in total.
 */
public final class ExamSummary {

    public ArrayList<String> subjectNames = new ArrayList<>();

    public LinkedHashMap<String, SubjectScore> subjectScores = new LinkedHashMap<>();

    public double totalScore;

    public double maxScore;

    public int totalTime;
}
