// Stand-in for appcompat's AlertDialog.Builder under the app's name (the same builder as AlertDialogBuilderBase).
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogBuilder extends AlertDialogBuilderBase {
    /** The builder's parameters under the app's name: a message shown when set, and whether it cancels. */
    public final DialogParams params = new DialogParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public WrappedAlertDialog create() {
        if (params.message != null) {
            a.f = params.message;
        }
        if (!params.cancelable) {
            a.k = false;
        }
        return super.create();
    }

    public AlertDialogBuilder setTitleRes(int titleId) {
        setTitle(titleId);
        return this;
    }

    public AlertDialogBuilder setTitleResource(int titleId) {
        setTitle(titleId);
        return this;
    }

    public AlertDialogBuilder setMessageRes(int messageId) {
        setMessage(messageId);
        return this;
    }

    public AlertDialogBuilder setPositive(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public AlertDialogBuilder setNegative(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public AlertDialogBuilder addPositiveAction(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public AlertDialogBuilder addNegativeAction(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** show. */
    public WrappedAlertDialog display() {
        return show();
    }
}
