package unnamed;

import android.view.View;

/** A click on a lecture screen view. Kind 1: the topic label opens the topic picker. */
public final class FragmentClickListener implements View.OnClickListener {
    public final LectureMaterialFragment fragment;
    public final int kind;

    public FragmentClickListener(LectureMaterialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                fragment.showTopicDialog();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
