package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.HashMap;

/**
 * The proceed button of a notification's info form: copies the values entered in the dialog into
 * the form's fields, by key, and submits the form.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final ItemList list;
    public final FormDialogBuilder builder;
    public final ActionForm form;
    public final Context context;
    public final NotifyAction action;
    public final View button;

    public ConfirmListener(ItemList list, FormDialogBuilder builder, ActionForm form, Context context, NotifyAction action, View button) {
        this.list = list;
        this.builder = builder;
        this.form = form;
        this.context = context;
        this.action = action;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HashMap values = builder.collect();
        for (Object item : form.fields) {
            FormField field = (FormField) item;
            if (values.containsKey(field.key)) {
                field.value = String.valueOf(values.get(field.key));
            }
        }
        list.submitForm(context, action, form);
    }
}
