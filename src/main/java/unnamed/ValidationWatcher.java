package unnamed;

import android.text.Editable;
import android.widget.EditText;

import com.zenvotro.nicev.WrappedInputBox;

/**
 * Re-checks an input on every change and shows the first error on the input, or clears it.
 */
public final class ValidationWatcher extends AfterTextWatcher {
    public final EditText input;
    public final InputValidator validator;
    public final WrappedInputBox box;

    public ValidationWatcher(EditText input, InputValidator validator, WrappedInputBox box) {
        this.input = input;
        this.validator = validator;
        this.box = box;
    }

    @Override
    public void afterTextChanged(Editable s) {
        input.setError(validator.validate(s.toString()));
    }
}
