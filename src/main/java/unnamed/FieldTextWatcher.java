package unnamed;

import android.text.Editable;
import android.widget.EditText;

import com.zenvotro.nicev.WrappedInputBox;
import com.qualera.db.UserTable;

/**
 * Checks a profile field as it is typed and stores a valid value in the user's profile: kind 0 the
 * name (more than one character), 1 the email address, 2 the phone number (an optional '+' and 6
 * to 16 digits, or empty, as it is optional). An invalid value shows feedback under the box.
 */
public final class FieldTextWatcher extends AfterTextWatcher {
    public final EditText field;
    public final WrappedInputBox box;
    public final int kind;

    public FieldTextWatcher(EditText field, WrappedInputBox box, int kind) {
        this.field = field;
        this.box = box;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        UserTable user = UserTable.getInstance();
        switch (kind) {
            case 0:
                if (text.length() > 1) {
                    user.name = text;
                    box.setFeedbackText("");
                } else {
                    box.setFeedbackText("Enter your name");
                }
                return;
            case 1:
                if (text.matches("^([\\w\\.+-]+)(@)([\\w-]+)((\\.[\\w-]+)+)$")) {
                    user.email = text;
                    box.setFeedbackText("");
                } else {
                    box.setFeedbackText("Enter a valid email address");
                }
                return;
            default:
                if (text.length() == 0 || text.matches("^\\+?[0-9]{6,16}$")) {
                    user.phone = text;
                    box.setFeedbackText("");
                } else {
                    box.setFeedbackText("Enter a valid phone number");
                }
                return;
        }
    }
}
