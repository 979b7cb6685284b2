// Stand-in for appcompat's AlertDialog.Builder: hands on to the real builder.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilderBase {
    public final AlertDialog.Builder builder;
    /** The builder's parameters that callers set directly: f is the message, k whether it is cancelable. */
    public final AlertParams a;

    public AlertDialogBuilderBase(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.a = new AlertParams(context);
    }

    public Context getContext() {
        return builder.getContext();
    }

    public AlertDialogBuilderBase setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialogBuilderBase setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public AlertDialogBuilderBase setMessage(CharSequence message) {
        a.f = message;
        return this;
    }

    public AlertDialogBuilderBase setMessage(int messageId) {
        return setMessage(builder.getContext().getText(messageId));
    }

    public AlertDialogBuilderBase setView(View view) {
        builder.setView(view);
        return this;
    }

    public AlertDialogBuilderBase setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    public AlertDialogBuilderBase setCancelable(boolean cancelable) {
        a.k = cancelable;
        return this;
    }

    public AlertDialogBuilderBase setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialogBuilderBase setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialogBuilderBase setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialogBuilderBase setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    /** setNegativeButton. */
    public AlertDialogBuilderBase c(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /** setPositiveButton. */
    public AlertDialogBuilderBase d(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    /**
     * Only the message and cancelable flag are copied from a into the real builder, so any other
     * field set on a has no effect, unlike appcompat, whose create applies every field of its own
     * AlertParams.
     */
    public WrappedAlertDialog create() {
        if (a.f != null) {
            builder.setMessage(a.f);
        }
        builder.setCancelable(a.k);
        return new WrappedAlertDialog(builder.create());
    }

    public WrappedAlertDialog show() {
        WrappedAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

    /** show. */
    public WrappedAlertDialog f() {
        return show();
    }
}
