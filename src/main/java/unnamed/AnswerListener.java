package unnamed;

/**
 * Receives the 0-based option the player picked for the current question. It is the selection
 * handler an option view calls.
 */
public interface AnswerListener extends SelectionHandler {
    void onQuestionAnswered(int option);

    @Override
    default void onSelected(int index) {
        onQuestionAnswered(index);
    }
}
