package unnamed;

import android.text.Editable;
import android.widget.EditText;

import com.qualera.db.UserTable;

/**
 * Keeps a profile field in the user record as it is typed: kind 0 the registration number,
 * kind 1 the school name. The record is saved with the profile.
 */
public final class SchoolTextWatcher extends AfterTextWatcher {
    public final EditText field;
    public final int kind;

    public SchoolTextWatcher(EditText field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable text) {
        String value = text.toString().trim();
        if (kind == 0) {
            UserTable.getInstance().regno = value;
        } else {
            UserTable.getInstance().school = value;
        }
    }
}
