package unnamed;

import com.zenvotro.nicev.DrawInputView;

/**
 * The task a DrawInputView posts 200 ms after the pen is lifted (kind 24): the drawing is
 * rendered again and the pen-up listener learns that the strokes are complete.
 */
public final class RedrawTask implements Runnable {

    public final Object target;
    public final int kind;

    public RedrawTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                DrawInputView view = (DrawInputView) target;
                view.redraw(true);
                if (view.penUpEvent != null) {
                    view.penUpEvent.onEvent(view);
                }
                return;
            }
        }
    }
}
