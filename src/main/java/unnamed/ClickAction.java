package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Click actions of the study plan form. Kind 9 clears the holiday chips of the layout in target
 * and the dates they stand for (kept as the layout's tag); kind 10 runs target.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 9:
                ViewGroup layout = (ViewGroup) target;
                layout.removeAllViews();
                if (layout.getTag() instanceof List) {
                    ((List) layout.getTag()).clear();
                }
                return;
            default:
                ((Runnable) target).run();
                return;
        }
    }
}
