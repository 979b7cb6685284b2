package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The form-dialog builder with its form (a DialogConfig) set up from the start, plus section
 * headings.
 */
public class FormDialog extends FormDialogBuilder {

    public FormDialog(Context context) {
        super(context);
        setView((config = new DialogConfig(getContext())).view);
    }

    /** A bold heading with an optional line of help under it. */
    public TextView addSection(String title, String help) {
        TextView heading = form().addTextView(title, "");
        heading.setTypeface(heading.getTypeface(), Typeface.BOLD);
        heading.setTextSize(16.0F);
        if (help != null && help.length() > 0) {
            form().addNote(help, "");
        }
        return heading;
    }

    /** A check box of its own row; key, when not empty, is the key it is read back under. */
    public CheckBox addCheckBox(String label, String key, boolean checked) {
        return form().addCheckBox(label, key, checked);
    }
}
