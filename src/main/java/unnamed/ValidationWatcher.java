package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zenvotro.nicev.WrappedInputBox;

/**
 * Re-checks an input on every change and shows the first error on the input, or clears it.
 */
public final class ValidationWatcher implements TextWatcher {
    public final EditText input;
    public final InputValidator validator;
    public final WrappedInputBox box;

    public ValidationWatcher(EditText input, InputValidator validator, WrappedInputBox box) {
        this.input = input;
        this.validator = validator;
        this.box = box;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        input.setError(validator.validate(s.toString()));
    }
}
