package unnamed;

import com.zenvotro.nicev.NicePdfViewer;

/**
 * Hides the scroll bar of a NicePdfViewer (kind 28) a while after the last scroll.
 */
public final class HideIndicatorTask implements Runnable {

    public final Object target;
    public final int kind;

    public HideIndicatorTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                NicePdfViewer viewer = (NicePdfViewer) target;
                // A drag on the bar keeps it shown.
                if (viewer.indicatorActive) return;
                viewer.showIndicator = false;
                viewer.renderPages(true);
                return;
            }
        }
    }
}
