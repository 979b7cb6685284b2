package unnamed;

/**
 * Receives the index of the answer option the player tapped (ViewClickDispatcher type 28).
 */
public interface SelectionHandler {
    void onSelected(int index);
}
