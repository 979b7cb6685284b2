// Stand-in for appcompat's AlertDialog.Builder under an obfuscated name: hands on to the real builder.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class m4 {
    public final AlertDialog.Builder builder;
    /** The builder's parameters that callers set directly: f is the message, k whether it is cancelable. */
    public final i4 a;

    public m4(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.a = new i4(context);
    }

    public Context getContext() {
        return builder.getContext();
    }

    public m4 setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public m4 setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public m4 setMessage(CharSequence message) {
        a.f = message;
        return this;
    }

    public m4 setMessage(int messageId) {
        return setMessage(builder.getContext().getText(messageId));
    }

    public m4 setView(View view) {
        builder.setView(view);
        return this;
    }

    public m4 setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    public m4 setCancelable(boolean cancelable) {
        a.k = cancelable;
        return this;
    }

    public m4 setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public m4 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public m4 setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public m4 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    /** setNegativeButton. */
    public m4 c(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /** setPositiveButton. */
    public m4 d(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public n4 create() {
        if (a.f != null) {
            builder.setMessage(a.f);
        }
        builder.setCancelable(a.k);
        return new n4(builder.create());
    }

    public n4 show() {
        n4 dialog = create();
        dialog.show();
        return dialog;
    }

    /** show. */
    public n4 f() {
        return show();
    }
}
