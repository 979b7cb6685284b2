package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextCaptureWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit overwrites the saved depositor name with the full current text.
        DepositFormState.depositorName = s.toString();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
