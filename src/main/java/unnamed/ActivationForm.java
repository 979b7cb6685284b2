package unnamed;

import android.widget.Button;

/**
 * The PIN activation form; its Proceed button is disabled while a check runs.
 */
public final class ActivationForm {
    public final Button proceedButton;

    public ActivationForm(Button proceedButton) {
        this.proceedButton = proceedButton;
    }
}
