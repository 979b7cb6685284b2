package unnamed;

/**
 * A lecture screen step. Kind 22 (back pressed): an open topic picker closes; otherwise the
 * subject screen closes.
 */
public final class FragmentCallback implements Runnable {
    public final LectureMaterialFragment fragment;
    public final int kind;

    public FragmentCallback(LectureMaterialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                if (fragment.topicDialog != null && fragment.topicDialog.isShowing()) {
                    fragment.topicDialog.dismiss();
                } else {
                    fragment.activity.finish();
                }
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
