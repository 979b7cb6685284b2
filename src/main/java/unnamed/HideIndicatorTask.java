package unnamed;

/**
 * Hides the scroll bar of a NicePdfViewer (kind 28) a while after the last scroll; the task is
 * RedrawTask's.
 */
public final class HideIndicatorTask extends RedrawTask {

    public HideIndicatorTask(Object target, int kind) {
        super(target, kind);
    }
}
