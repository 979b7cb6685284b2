package unnamed;

/**
 * Told which answer option (0-based) was clicked.
 */
public interface AnswerClickListener {
    void onAnswerClicked(int button);
}
