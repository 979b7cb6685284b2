package unnamed;

import com.gallatec.qualera.SelectExamActivity;

/**
 * A posted action. Kind 4: the exam chooser's toolbar arrow goes back as the back key does.
 * Kind 19: the purchase sheet's account views are refreshed once its dialog has closed.
 * Kind 20: the next frame of an AnimationRunner (the splash logo).
 */
public class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ((TokenPurchaseController) target).refreshAccountViews();
                return;
            case 20:
                ((AnimationRunner) target).onFrame();
                return;
            default:
                ((SelectExamActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
