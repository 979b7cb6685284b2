package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextCaptureWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit overwrites the shared static CaptureState.text with the full current text.
        CaptureState.text = s.toString();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
