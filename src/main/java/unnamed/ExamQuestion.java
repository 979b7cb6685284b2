package unnamed;

/**
 * One question of an exam section: its text, options (in the order optionOrder gives, 1-based),
 * correct answer and explanation, and the user's work on it: answer, views, time spent in seconds and
 * the time it was answered.
 */
public class ExamQuestion {
    /** The difficulty labels by level, 1-based. */
    public static final String[] LEVELS = {"Very Easy", "Easy", "Moderate", "Difficult", "Very Difficult"};

    public String id = "";
    /** The question's number in its paper. */
    public int number;
    public String fileNumber = "";
    public String subject = "";
    public String season = "";
    public String questionText = "";
    public String topic = "";
    public String[] options = new String[0];
    /** The options as the paper gives them, before any shuffle. */
    public String[] originalOptions = new String[0];
    public int optionCount;
    public Integer[] optionOrder = new Integer[0];
    /** The correct answer: an option number for an objective question, else the expected text. */
    public String answer = "";
    public String userAnswer = "";
    public int answerChanges;
    public String explanation = "";
    /** The examiners' observation on the question. */
    public String observation = "";
    public String comment = "";
    public String note = "";
    public String hint = "";
    public String reference = "";
    public String remark = "";
    public int views;
    public int answerTime;
    public int time;
    public double mark = 1.0;
    /** 0 decided by the question kind, 1 a one-line answer, 2 a text area. */
    public int answerMode;
    /** The difficulty, 1-based; 0 is not rated. */
    public int level;
    public boolean objective = true;
    /** Locked questions are shown in full only when the app is activated. */
    public boolean locked;

    public boolean isLocked() {
        return locked;
    }

    public boolean isAttempted() {
        return userAnswer != null && userAnswer.trim().length() > 0;
    }

    public boolean isMultipleChoice() {
        return objective && optionCount > 0;
    }

    /** A question without options and no answer mode of its own takes a one-line answer. */
    public boolean isSingleLineAnswer() {
        return !isMultipleChoice() && answerMode == 0;
    }

    public boolean hasExplanation() {
        return explanation != null && explanation.trim().length() > 0;
    }

    /** The full mark for a right answer (compared trimmed, in any letter case), else 0. */
    public double getScore() {
        if (!isAttempted()) {
            return 0;
        }
        return userAnswer.trim().equalsIgnoreCase(answer.trim()) ? mark : 0;
    }

    /**
     * Readies a question read back from a save, whose options and answer stand in the order
     * optionOrder gave them: originalOptions gets the paper's order back.
     */
    public void prepare() {
        originalOptions = options.clone();
        if (optionOrder.length != options.length) {
            return;
        }
        for (int i = 0; i < optionOrder.length; i++) {
            int index = optionOrder[i] - 1;
            if (index >= 0 && index < options.length) {
                originalOptions[index] = options[i];
            }
        }
    }

    /**
     * Puts the paper's options in the order optionOrder gives, and the answer (an option number)
     * with its option; an order that does not fit is ignored.
     */
    public void applyShuffle() {
        if (originalOptions.length != options.length) {
            originalOptions = options.clone();
        }
        if (optionOrder.length != originalOptions.length) {
            return;
        }
        String[] shuffled = new String[originalOptions.length];
        for (int i = 0; i < optionOrder.length; i++) {
            int index = optionOrder[i] - 1;
            if (index < 0 || index >= originalOptions.length) {
                return;
            }
            shuffled[i] = originalOptions[index];
        }
        options = shuffled;
        for (int i = 0; i < optionOrder.length; i++) {
            if (String.valueOf(optionOrder[i]).equals(answer.trim())) {
                answer = String.valueOf(i + 1);
                break;
            }
        }
    }

    /** The question's own text (HTML), as the tutor prompt quotes it. */
    public String getText() {
        return questionText;
    }

    /** The question, its options and its solution as HTML. */
    public String toHtml() {
        StringBuilder html = new StringBuilder("<div class=\"question\">").append(questionText).append("</div>");
        if (isMultipleChoice()) {
            html.append("<ol type=\"A\">");
            for (String option : options) {
                html.append("<li>").append(option).append("</li>");
            }
            html.append("</ol>");
        }
        if (hasExplanation()) {
            html.append("<div class=\"explanation\"><h3>Explanation</h3>").append(explanation).append("</div>");
        }
        return html.toString();
    }

    /** The label of a difficulty level; a level out of range gives "". */
    public static String difficultyLabel(int level) {
        return level >= 1 && level <= LEVELS.length ? LEVELS[level - 1] : "";
    }

    /** The label of a level key as results group them. */
    public static String labelFor(int level) {
        return difficultyLabel(level);
    }
}
