package unnamed;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The "PIN" tab: a scratch-card PIN and a mobile number. Proceed checks both with UserDataForm and
 * sends a valid pair to the server's PIN check, with Proceed disabled until the answer comes; the
 * answer goes to MultiRoleDelegate kind 12 and MultiTypeHolder kind 22, which offer the PIN by SMS
 * when the server could not be reached.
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
            fragment.proceedButton.setEnabled(false);
            fragment.proceedButton.setText("Checking...");
            MultiTypeHolder holder = new MultiTypeHolder(new ActivationForm(fragment.proceedButton), 22, view, pin);
            HashMap<String, Object> params = new HashMap<>();
            params.put("pin", form.primary);
            params.put("mobile_number", form.secondary);
            new ApiRequester().postWithDeviceInfo("check_pin", params, new PinReply(new MultiRoleDelegate(holder, 12)));
        }
    }

    /**
     * A check that got no answer (the request layer leaves its body empty) is reported with the
     * fixed no-connection text, the one MultiTypeHolder kind 22 offers the SMS for.
     */
    static final class PinReply implements ResponseSource {
        static final String NO_CONNECTION = "It seems your device is not connected to the internet. We need to check if your PIN is valid. You can either connect to the internet and try again or send your request via SMS. If you choose to send your request via SMS, you will most likely get a reply containing your activation key within a minute.";

        final ResponseSource check;

        PinReply(ResponseSource check) {
            this.check = check;
        }

        @Override
        public void onResponse(TextShareHelper reply) {
            if (!reply.success && reply.data instanceof Map && ((Map) reply.data).isEmpty()) {
                reply.message = NO_CONNECTION;
            }
            check.onResponse(reply);
        }
    }
}
