package unnamed;

/**
 * The action of the "Acknowledging Payment" sheet: it closes the purchase flow of the callback's
 * controller.
 */
public final class DialogCallback implements Runnable {
    public final PurchaseCallback callback;
    public final int kind;

    public DialogCallback(PurchaseCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.owner.hideDialog();
    }
}
