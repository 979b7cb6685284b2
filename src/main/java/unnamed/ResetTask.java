package unnamed;

/**
 * Ends a purchase attempt once its sheet is closed: the purchase being verified is forgotten, so the
 * next attempt starts again from the purchase check.
 */
public final class ResetTask implements Runnable {
    public final BillingController controller;
    public final int kind;

    public ResetTask(BillingController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.purchase = null;
    }
}
