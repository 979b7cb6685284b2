package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * An alert dialog whose content is a scrolling form: input fields, section headings and check
 * boxes.
 */
public class FormDialog extends AlertDialogBuilder {
    public final FormLayout form;

    public FormDialog(Context context) {
        super(context);
        form = new FormLayout(context);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(form);
        setView(scroll);
    }

    /** A bold heading with an optional line of help under it. */
    public TextView addSection(String title, String help) {
        TextView heading = new TextView(form.getContext());
        heading.setText(title);
        heading.setTypeface(heading.getTypeface(), Typeface.BOLD);
        heading.setTextSize(16.0F);
        form.addItem(heading, 1.0F, true, form.createParams(heading));
        if (help != null && help.length() > 0) {
            TextView helpView = new TextView(form.getContext());
            helpView.setText(help);
            form.addItem(helpView, 1.0F, true, form.createParams(helpView));
        }
        return heading;
    }

    /** A check box of its own row; key, when not empty, is its tag. */
    public CheckBox addCheckBox(String label, String key, boolean checked) {
        CheckBox box = new CheckBox(form.getContext());
        box.setText(label);
        box.setChecked(checked);
        if (key != null && key.length() > 0) {
            box.setTag(key);
        }
        form.addItem(box, 1.0F, true, form.createParams(box));
        return box;
    }
}
