package unnamed;

import android.view.View;

/**
 * A class which can apply insets the next time it is attached to a view.
 */
public final class InsetsApplier implements View.OnAttachStateChangeListener {

    @Override
    public final void onViewAttachedToWindow(View v) {
        // The listener removes itself first, so insets are requested on the first attach only.
        v.removeOnAttachStateChangeListener(this);
        v.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
