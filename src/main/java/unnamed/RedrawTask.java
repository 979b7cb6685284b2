package unnamed;

import com.zenvotro.nicev.DrawInputView;
import com.zenvotro.nicev.NicePdfViewer;

/**
 * The delayed tasks the drawing views post. Kind 24, a DrawInputView's 200 ms after the pen is
 * lifted: the drawing is rendered again and the pen-up listener learns that the strokes are
 * complete. Kind 28 (HideIndicatorTask), a NicePdfViewer's a while after the last scroll: the
 * scroll bar is hidden.
 */
public class RedrawTask implements Runnable {

    public final Object target;
    public final int kind;

    public RedrawTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 28: {
                NicePdfViewer viewer = (NicePdfViewer) target;
                // A drag on the bar keeps it shown.
                if (viewer.indicatorActive) return;
                viewer.showIndicator = false;
                viewer.renderPages(true);
                return;
            }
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
