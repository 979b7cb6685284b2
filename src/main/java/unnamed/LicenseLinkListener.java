/*
 * Handles taps on the two links under the activation key field: mode 0 shows a dialog explaining
 * how to get an activation key, and any other mode opens the contact sheet, both using the clicked
 * view's context.
 */
package unnamed;

import android.view.View;

/**
 * The two links under the activation key field: 0 explains how to get a key, 1 shows the contact
 * details.
 */
public final class LicenseLinkListener implements View.OnClickListener {
    public final LicenseActivationFragment fragment;
    public final int mode;

    public LicenseLinkListener(LicenseActivationFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The text's [ProductKey] marker goes through AppConfig.replacePlaceholders before
                // the dialog shows it.
                DialogFactory.showMessageDialog(view.getContext(), AppConfig.replacePlaceholders("Your activation key is made for your product key ([ProductKey]). Buy it with the Buy Activation Key option, or send us your product key: type your message in the box above and tap Proceed to share it, signed with the app's name and download link, through any app you choose."), "Activation Key");
                return;
            // Every mode other than 0, not just 1, reaches the contact sheet.
            default:
                DialogFactory.showContactSheet(view.getContext(), true);
        }
    }
}
