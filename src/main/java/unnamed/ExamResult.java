package unnamed;

import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One sitting of a computer-based test: its subject sections in order, the subject on screen, the
 * mode (Practice, Mock or Study), the time allowed and used in seconds, and, once submitted, its
 * score and report. Study mode is a review: no timing, no result, answers shown on demand.
 */
public class ExamResult {
    public String examName = "";
    public String mode = "Practice";
    public int totalTime = 0;
    public int usedTime = 0;
    // When the test was submitted, in seconds since the epoch; 0 before.
    public int date = 0;
    public String userName = "";
    public String code = "";
    public String photoPath = "";
    public int passMark = 0;
    // Sections by subject name, and the subject names in order.
    public LinkedHashMap sections = new LinkedHashMap();
    public ArrayList subjects = new ArrayList();
    public String currentSubject = "";
    public boolean done = false;
    public boolean submitted = false;
    public boolean showAnswers = false;
    public boolean reviewMode = false;
    public boolean instantFeedback = false;
    public int lastAttemptedCount = 0;
    public double score = 0;
    public ExamReport report;

    public ExamResult() {
    }

    public ExamResult(ArrayList sectionList, int totalTime, String mode, String examName, int usedTime) {
        this.totalTime = totalTime;
        this.mode = mode;
        this.examName = examName;
        this.usedTime = usedTime;
        for (Object entry : sectionList) {
            ExamSection section = (ExamSection) entry;
            sections.put(section.name, section);
            subjects.add(section.name);
        }
        if (!subjects.isEmpty()) {
            currentSubject = (String) subjects.get(0);
        }
        reviewMode = mode.equalsIgnoreCase("Study");
        UserTable user = UserTable.getInstance();
        if (user != null) {
            userName = user.name;
            code = user.regno;
            photoPath = user.photo;
        }
    }

    public final SectionData getCurrentSection() {
        return (SectionData) sections.get(currentSubject);
    }

    public final boolean isReviewMode() {
        return reviewMode;
    }

    /** Questions answered so far, over all sections. */
    public final int getAttemptedCount() {
        int count = 0;
        for (Object section : sections.values()) {
            for (Object question : ((SectionData) section).questions) {
                if (((ExamQuestion) question).isAttempted()) {
                    count++;
                }
            }
        }
        return count;
    }

    /** "n of m" for the current question of the current section. */
    public final String getQuestionLabel() {
        SectionData section = getCurrentSection();
        return (section.currentIndex + 1) + " of " + section.questions.size();
    }

    /** A submitted test has a result to show, except in Study mode. */
    public final boolean hasResult() {
        return submitted && !mode.equalsIgnoreCase("Study");
    }

    /**
     * Ends the test. Practice shows the answers with the result; Mock shows only the result.
     */
    public final void submit() {
        submitted = true;
        done = true;
        date = (int) (System.currentTimeMillis() / 1000);
        showAnswers = mode.equalsIgnoreCase("Practice");
        computeResult();
    }

    /** The score over all questions, and the report built from the sections. */
    public final void computeResult() {
        double total = 0;
        for (Object section : sections.values()) {
            for (Object question : ((SectionData) section).questions) {
                total += ((ExamQuestion) question).getScore();
            }
        }
        score = total;
        report = new ExamReport(this);
    }

    /** Brings the subject list and the current subject in line with the sections. */
    public final void refresh() {
        subjects = new ArrayList(sections.keySet());
        if (!subjects.isEmpty() && !sections.containsKey(currentSubject)) {
            currentSubject = (String) subjects.get(0);
        }
    }
}
