/*
 * Hands each add call to one shared form and builds the alert dialog around it. config holds the
 * form, and form and formBuilder are set to it whenever setView or form() runs, so all three name
 * the same object; form() returns null until config is set. create() calls form() first, so the
 * aliases are in place even when setView was never called.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvotro.nicev.WrappedInputBox;

import java.util.HashMap;

/**
 * An alert dialog whose content is a form (DialogConfig). form and formBuilder are the same form,
 * and content the dialog's parameters (message, cancelable).
 */
public class FormDialogBuilder extends AlertDialogBuilder {
    public DialogConfig config;
    public DialogConfig form;
    public DialogConfig formBuilder;
    public final DialogParams content;

    public FormDialogBuilder(Context context) {
        super(context);
        // params comes from the superclass; content refers to that same parameters object.
        this.content = params;
    }

    /** The form's view is set right after config, so form and formBuilder follow it here. */
    @Override
    public AlertDialogBuilderBase setView(android.view.View view) {
        super.setView(view);
        // This runs after super.setView, so it picks up the config the caller assigned before
        // setting the view.
        form = formBuilder = config;
        return this;
    }

    /**
     * config is read only while form is still null; after that, only setView moves the aliases to
     * a new config.
     */
    public DialogConfig form() {
        if (form == null) {
            form = formBuilder = config;
        }
        return form;
    }

    @Override
    public WrappedAlertDialog create() {
        form();
        return super.create();
    }

    public TextView addTextView(String text, String key) {
        return form().addTextView(text, key);
    }

    public TextView addNote(String text, String key) {
        return form().addNote(text, key);
    }

    public WrappedInputBox addInputBox(String label, float weight, int height, String value, boolean enabled, String key) {
        return form().addInputBox(label, weight, height, value, enabled, key);
    }

    public WrappedInputBox textField(String label, float weight, int height, String value, boolean enabled, String key) {
        return form().addInputBox(label, weight, height, value, enabled, key);
    }

    public CheckBox checkField(String label, String key, boolean checked) {
        return form().addCheckBox(label, key, checked);
    }

    public TextView labelField(String text, String key) {
        return form().addTextView(text, key);
    }

    public FormDialogBuilder setHeading(int titleId) {
        setTitle(titleId);
        return this;
    }

    public WrappedAlertDialog showDialog() {
        return show();
    }

    public HashMap collect() {
        return form().collect();
    }
}
