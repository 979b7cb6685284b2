package unnamed;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvotro.nicev.WrappedInputBox;

/**
 * Watches the token quantity of the "Buy Tokens" dialog: a whole number above zero is echoed in the
 * dialog's text, anything else is flagged on the input box.
 */
public final class TextWatcherListener extends AfterTextWatcher {
    public final EditText amountEditText;
    public final WrappedInputBox inputBox;
    public final TextView contentView;

    public TextWatcherListener(EditText amountEditText, WrappedInputBox inputBox, TextView contentView) {
        this.amountEditText = amountEditText;
        this.inputBox = inputBox;
        this.contentView = contentView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int quantity = BuyClickListener.parseQuantity(s.toString());
        if (quantity <= 0) {
            inputBox.setFeedbackText("Enter a whole number of tokens");
            contentView.setText("");
        } else {
            inputBox.setFeedbackText("");
            contentView.setText("You are buying " + AppUtils2.formatInteger(quantity) + " tokens.");
        }
        inputBox.invalidate();
    }
}
