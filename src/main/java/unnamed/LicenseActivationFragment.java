/*
 * Builds the license activation screen. It shows AppConfig.productKey and hands the activation key
 * field to the proceed button's click dispatcher (code 23). It also turns the tips and contact
 * texts into underlined links handled by LicenseLinkListener with codes 0 and 1.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gallatec.examguide.ncee.R;

public class LicenseActivationFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_license_activation_key, container, false);
        TextView productKeyText=view.findViewById(R.id.product_key);
        productKeyText.setText(AppConfig.productKey);
        EditText activationKeyText=view.findViewById(R.id.activation_key);
        Button proceedButton=view.findViewById(R.id.proceed);

        // The dispatcher receives the EditText itself rather than its text, so the key is read
        // when the button is pressed, not when the view is built.
        proceedButton.setOnClickListener(new ViewClickDispatcher(activationKeyText,23));

        TextView tipsText=view.findViewById(R.id.tips);
        SpannableString spanString = new SpannableString(tipsText.getText());
        // The span runs from 0 to the full text length, so the whole label is underlined. For
        // example, a 12-character tip gets the range 0 to 12.
        spanString.setSpan(new UnderlineSpan(), 0, tipsText.getText().length(), 0);
        tipsText.setText(spanString);
        tipsText.setOnClickListener(new LicenseLinkListener(this,0));
        TextView contactText=view.findViewById(R.id.contact);
        SpannableString _contact = new SpannableString(contactText.getText());
        _contact.setSpan(new UnderlineSpan(), 0, contactText.getText().length(), 0);
        contactText.setText(_contact);
        contactText.setOnClickListener(new LicenseLinkListener(this,1));

        return view;
    }
}
