package unnamed;

import android.view.View;

/**
 * The payment options' buttons: 0 starts the Google Play purchase, 1 and 2 explain paying online
 * and paying by bank transfer.
 */
public final class PayButtonListener implements View.OnClickListener {
    public final PayOptionsFragment fragment;
    public final int mode;

    public PayButtonListener(PayOptionsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // Existing purchases are checked first; with none, the controller's cancel
                // callback asks the server to start billing.
                BillingController controller = fragment.activity.purchaseController;
                controller.scheduleRefresh(true, false);
                BillingConnection connection = (BillingConnection) controller.billingClient;
                connection.e(new TaggedHolder(connection, 4, controller.verifyButton, false));
                return;
            }
            case 1:
                DialogFactory.showMessageDialog(view.getContext(), "Type your email address and, if you have one, a discount or referral code, then tap Proceed. The app sends them to the server, which names a secured payment portal; tap Proceed again to open it in your browser.", "Pay Online");
                return;
            default:
                DialogFactory.showMessageDialog(view.getContext(), AppConfig.replacePlaceholders("Pay [UnitPrice] into one of the accounts shown, fill in the depositor name, the bank and the payment method, then send the details by SMS or WhatsApp. An agent confirms the payment and sends your activation key. For enquiries contact [SupportPhoneNumber]."), "Pay By Transfer / Bank Deposit");
        }
    }
}
