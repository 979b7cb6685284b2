package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.gallatec.qualera.SelectExamActivity;

/**
 * Back handling of the exam chooser, on androidx's OnBackPressedCallback: back first returns from
 * the subject page to the exam list, then leaves the screen.
 */
public class BackPressedCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public BackPressedCallback(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        SelectExamActivity activity = (SelectExamActivity) target;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return;
        }
        activity.finish();
    }
}
