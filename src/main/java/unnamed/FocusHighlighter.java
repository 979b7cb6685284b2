package unnamed;

import android.view.View;

import com.zenvotro.nicev.WrappedInputBox;

/**
 * Redraws an input box when its field gains or loses focus, so its outline and label take the
 * focus colour while the field is focused; a focused field also drops the box's feedback text.
 */
public final class FocusHighlighter implements View.OnFocusChangeListener {
    public final WrappedInputBox inputBox;
    public final int kind;

    public FocusHighlighter(WrappedInputBox inputBox, int kind) {
        this.inputBox = inputBox;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            inputBox.setFeedbackText("");
        }
        inputBox.invalidate();
    }
}
