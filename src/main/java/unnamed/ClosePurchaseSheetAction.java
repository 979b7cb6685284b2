package unnamed;

/**
 * The action of the "Processing Purchase" sheet: the sheet is closed and the purchase attempt is
 * reset.
 */
public final class ClosePurchaseSheetAction implements Runnable {
    public final BillingCallback callback;
    public final int kind;

    public ClosePurchaseSheetAction(BillingCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.controller.dismissAndReset();
    }
}
