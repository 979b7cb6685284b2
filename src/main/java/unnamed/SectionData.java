package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One subject's section of a test: its questions in order, the one on screen, and the totals
 * that calculate and evaluate work out from the answers. ExamSection is the same section built
 * from a subject paper.
 */
public class SectionData {
    public String name = "";
    public String id = "";
    public String subject = "";
    public String title = "";
    public String season = "";
    public boolean objective = true;
    public boolean completed;
    public boolean shuffled;
    public boolean withAnswers;
    public ArrayList questions = new ArrayList();
    public int currentIndex;
    public int currentQuestion;

    // Totals from calculate and evaluate.
    public int viewCount;
    public int totalAttempts;
    public int totalCorrectAttempts;
    public double totalMark;
    public double answerMark;
    public int totalTime;
    public int timeSpent;
    public int attempted;
    public Integer attemptedCount = 0;
    public Integer correctCount = 0;
    public int wrongCount;
    public double score;
    public double percent;

    public SectionData() {
    }

    /**
     * Draws the section from the catalogue's settings: the questions of the filtered topic ("ALL"
     * takes every topic), at most limit of them, in bank order.
     */
    public SectionData(SectionSettings settings, boolean shuffled, boolean objective, boolean withAnswers) {
        this.name = this.subject = settings.subject;
        this.season = settings.season;
        this.shuffled = shuffled;
        this.objective = objective;
        this.withAnswers = withAnswers;
        for (Object item : settings.questions) {
            if (questions.size() >= settings.limit) {
                break;
            }
            ExamQuestion question = (ExamQuestion) item;
            if (settings.filter.equalsIgnoreCase("ALL") || settings.filter.equalsIgnoreCase(question.topic)) {
                questions.add(question);
            }
        }
    }

    public ExamQuestion getCurrentQuestion() {
        return (ExamQuestion) questions.get(currentIndex);
    }

    public ExamQuestion getQuestion() {
        return getCurrentQuestion();
    }

    /** The section's totals: the marks earned (totalMark) out of the marks to earn (answerMark), time, and the questions answered and answered right. */
    public void calculate() {
        totalMark = 0;
        answerMark = 0;
        totalTime = 0;
        totalAttempts = 0;
        totalCorrectAttempts = 0;
        for (Object item : questions) {
            ExamQuestion question = (ExamQuestion) item;
            totalMark += question.getScore();
            answerMark += question.mark;
            totalTime += question.time;
            if (question.isAttempted()) {
                totalAttempts++;
                if (question.getScore() > 0) {
                    totalCorrectAttempts++;
                }
            }
        }
    }

    /** The result figures: answered, right and wrong counts, time spent, score and its percentage. */
    public void evaluate() {
        calculate();
        attempted = totalAttempts;
        attemptedCount = totalAttempts;
        correctCount = totalCorrectAttempts;
        wrongCount = totalAttempts - totalCorrectAttempts;
        timeSpent = totalTime;
        score = totalMark;
        percent = answerMark > 0 ? totalMark * 100.0 / answerMark : 0.0;
    }
}
