package unnamed;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The "PIN" tab: a scratch-card PIN and a mobile number. Proceed checks both with UserDataForm; a
 * valid PIN is sent by SMS, as the app offers when the online check cannot be made.
 */
public class PinFragment extends BaseFragment {
    public EditText pinText;
    public EditText mobileText;
    public Button proceedButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        pinText = new EditText(inflater.getContext());
        pinText.setHint("PIN");
        layout.addView(pinText);
        mobileText = new EditText(inflater.getContext());
        mobileText.setHint("Mobile Number");
        mobileText.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.addView(mobileText);
        proceedButton = new Button(inflater.getContext());
        proceedButton.setText("Proceed");
        proceedButton.setOnClickListener(new ProceedClick(this));
        layout.addView(proceedButton);
        return layout;
    }

    static final class ProceedClick implements View.OnClickListener {
        final PinFragment fragment;

        ProceedClick(PinFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            String pin = fragment.pinText.getText().toString();
            UserDataForm form = new UserDataForm(pin, fragment.mobileText.getText().toString().trim());
            if (!form.validateInput()) {
                DialogFactory.showMessageDialog(view.getContext(), (String) form.tertiary, "PIN");
                return;
            }
            UserDataForm.showConnectionWarning(view.getContext(), pin);
        }
    }
}
