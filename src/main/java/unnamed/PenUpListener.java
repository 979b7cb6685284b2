package unnamed;

import com.zenvotro.nicev.DrawInputView;

/**
 * Hands a finished drawing (or a cleared one) of the note's input view to the recogniser.
 */
public final class PenUpListener implements ViewEventListener {
    public final RecognizerController controller;

    public PenUpListener(RecognizerController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(DrawInputView view) {
        controller.onDrawingChanged(view);
    }
}
