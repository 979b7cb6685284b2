package unnamed;

/** Kind 26: a Fame game option picked; the answer is checked as the quiz engine does. */
public final class ActionDispatcher implements SelectionHandler {
    public final GameFragment fragment;
    public final int kind;

    public ActionDispatcher(GameFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSelected(int index) {
        new EventDispatcher(fragment, kind).onAnswerClicked(index);
    }
}
