package unnamed;

/**
 * Settings an alert dialog builder collects before the dialog is shown.
 */
public final class DialogParams {
    public boolean cancelable = true;
    public CharSequence message;
}
