package unnamed;

/**
 * A MessageDialogTask whose sheet carries an action. The arguments come in the order
 * BillingController.showDialogWithAction passes them: the message first, then the title.
 */
public final class ActionDialogTask extends MessageDialogTask {
    public ActionDialogTask(TokenPurchaseController controller, String message, String title, Runnable action, int kind) {
        super(controller, kind, title, message);
        this.action = action;
    }
}
