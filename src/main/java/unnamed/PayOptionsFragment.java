/*
 * Builds a license purchase screen inside a container layout. onCreateView adds a header row from
 * addPayOption, then the matching panel, for each payment method in turn. The Google Play panel is
 * always added. The online payment and bank deposit panels are added only when
 * AppConfig.allowCardPay and AppConfig.allowBankPay are set. Each panel is inflated without a
 * parent and added with one shared full-width, wrap-height LayoutParams. Actions go to listener
 * objects built with this fragment and a numeric code, or with the form views they need. The host
 * must be a ProActActivity, because onAttach casts to it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.WrappedInputBox;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.ProActActivity;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.List;

public class PayOptionsFragment extends OwnerComponent {
    public ProActActivity activity;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other kind of
        // context.
        this.activity = (ProActActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters, and the returned
        // view is attached by the framework.
        View v = inflater.inflate(R.layout.fragment_license_pay, container, false);
        LinearLayout layout = v.findViewById(R.id.container);

        List<String> optionTitles = new ArrayList<>();
        String configTag = AppConfig.tag;
        optionTitles.add("Pay With Google Play");
        if (AppConfig.allowCardPay) {
            optionTitles.add("Pay Online (Recommended)");
        }
        if (AppConfig.allowBankPay) {
            optionTitles.add("Pay By Transfer / Bank Deposit");
        }
        if (AppConfig.allowSalesPointPay) {
            optionTitles.add("Buy From A Physical Sales Outlet");
        }

        // This one LayoutParams object is passed to every panel's addView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Each header is added just before its panel, so the layout's child order keeps them
        // paired.
        addPayOption(layout, "Pay With Google Play", R.drawable.ic_google_play_gray);
        // getLayoutInflater reuses the fragment's cached inflater, creating it on first use
        LayoutInflater tokenInflater = getLayoutInflater();
        // Inflating with no parent drops the panel root's own layout attributes, so addView below
        // supplies the params.
        View payToken = tokenInflater.inflate(R.layout.pay_google_play, null);

        RoundButton buyActivationKey = payToken.findViewById(R.id.buy_button);
        buyActivationKey.setIcon(BitmapLoader.loadTinted(requireContext(), R.drawable.ic_payment, -1));
        buyActivationKey.setFillColor(ResourceColors.getColor(requireContext(), R.color.darkColorAccent));
        buyActivationKey.setRadiusRelativeSize(0.5f);
        buyActivationKey.setIconGravity(3);
        buyActivationKey.setText("Buy Activation Key");

        // Code 0 marks the Google Play purchase. The tips links below use codes 1 and 2.
        buyActivationKey.setOnClickListener(new PayButtonListener(this, 0));

        layout.addView(payToken, params);

        if (AppConfig.allowCardPay) {
            addPayOption(layout, "Pay Online (Recommended)", R.drawable.ic_payment);
            LayoutInflater onlineInflater = getLayoutInflater();
            View payOnlineView = onlineInflater.inflate(R.layout.pay_online, null);
            TextView priceBox = payOnlineView.findViewById(R.id.price);
            // A formatPrice result such as "10.00" shows as "Price: 10.00".
            priceBox.setText("Price: ".concat(AppConfig.formatPrice()));

            Button proceedButton = payOnlineView.findViewById(R.id.proceed);

            // underline the tips text
            TextView tips = payOnlineView.findViewById(R.id.tips);
            SpannableString content = new SpannableString(tips.getText());
            // The span runs from 0 to the text length with no flags, so it underlines all of the
            // text. Empty text gets an empty span.
            content.setSpan(new UnderlineSpan(), 0, tips.getText().length(), 0);
            tips.setText(content);

            tips.setOnClickListener(new PayButtonListener(this, 1));

            WrappedInputBox emailLayout = payOnlineView.findViewById(R.id.email_wrapper);
            emailLayout.setText("Buyer Email Address");
            emailLayout.setFocusColor(ResourceColors.getColor(requireContext(), R.color.colorPrimary));

            WrappedInputBox discountLayout = payOnlineView.findViewById(R.id.coupon_wrapper);
            discountLayout.setText("Discount/Referral Code (Optional)");
            discountLayout.setFocusColor(ResourceColors.getColor(requireContext(), R.color.colorPrimary));

            EditText emailAddress = payOnlineView.findViewById(R.id.email_address);
            // Prefills the email field with the email stored on the UserTable singleton.
            emailAddress.setText(UserTable.getInstance().email);

            // The proceed listener receives code 3 and the whole panel rather than single fields.
            proceedButton.setOnClickListener(new SubjectClickListener(this, 3, payOnlineView));

            layout.addView(payOnlineView, params);
        }

        if (AppConfig.allowBankPay) {
            addPayOption(layout, "Pay By Transfer / Bank Deposit", R.drawable.bank_transfer);
            LayoutInflater bankInflater = getLayoutInflater();
            View bankDepositView = bankInflater.inflate(R.layout.pay_by_bank_deposit, null);
            TextView priceBox2 = bankDepositView.findViewById(R.id.price);
            priceBox2.setText("Price: ".concat(AppConfig.formatPrice()));

            RoundButton smsBtn = bankDepositView.findViewById(R.id.smsProceedBtn);
            RoundButton whatsAppBtn = bankDepositView.findViewById(R.id.whatsAppProceedBtn);

            TextView tips2 = bankDepositView.findViewById(R.id.tips);
            // This is the same full-length underline as on the online panel's tips. It takes
            // effect through the setText call further down.
            SpannableString content2 = new SpannableString(tips2.getText());
            content2.setSpan(new UnderlineSpan(), 0, tips2.getText().length(), 0);


            WrappedInputBox bankNameWrapper = bankDepositView.findViewById(R.id.name_wrapper);
            bankNameWrapper.setText("Account/Depositor Name");

            tips2.setText(content2);

            tips2.setOnClickListener(new PayButtonListener(this, 2));

            TextView account = bankDepositView.findViewById(R.id.instruction);
            // Both texts pass through AppConfig.replacePlaceholders with bracketed tokens such as
            // [BankAccount] written as they are.
            account.setText(AppConfig.replacePlaceholders("[BankAccount]\n"));

            TextView instructions = bankDepositView.findViewById(R.id.instruction2);
            instructions.setText(AppConfig.replacePlaceholders("After payment, fill the form below and click on any of the buttons to send your details. You will receive your activation key via WhatsApp or SMS.\nFor more enquiries contact [SupportPhoneNumber], [SupportEmailAddress]."));

            EditText depositorField = bankDepositView.findViewById(R.id.depositor_name);
            Spinner bankField = bankDepositView.findViewById(R.id.bank_name);
            Spinner methodSpinner = bankDepositView.findViewById(R.id.payment_method);

            // The depositor name, bank index and method index are read back from static
            // DepositFormState fields, so a rebuilt panel shows the earlier values.
            depositorField.setText(DepositFormState.depositorName);

            List<String> bankNamesList = new ArrayList<>();
            // Position 0 is a prompt, so real bank names start at position 1, and a saved
            // bankIndex of 0 shows the prompt.
            bankNamesList.add("Which Bank Did You Pay To");
            bankNamesList.addAll(AppConfig.bankNames);
            bankField.setAdapter(DialogFactory.createSpinnerAdapter(bankDepositView.getContext(),
                    bankNamesList, true));

            bankField.setSelection(DepositFormState.bankIndex);

            // Splitting gives five methods. With the prompt first, the spinner has six entries,
            // with the methods at positions 1 to 5.
            List<String> paymentMethods = AppUtils2.arrayToList(
                    "Bank Deposit,Transfer,POS,ATM Transfer,Others".split(","));
            List<String> paymentMethods2 = new ArrayList<>();
            paymentMethods2.add("- Select Payment Method -");
            paymentMethods2.addAll(paymentMethods);

            methodSpinner.setAdapter(DialogFactory.createSpinnerAdapter(
                    bankDepositView.getContext(),
                    paymentMethods2,
                    true
            ));
            methodSpinner.setSelection(DepositFormState.methodIndex);
            // The tag marks that a watcher is attached, so running this again on the same EditText
            // adds no second one.
            if (depositorField.getTag() == null) {
                depositorField.addTextChangedListener(new TextCaptureWatcher());
                depositorField.setTag(true);
            }

            // SpinnerItemListener mode 0 is given the bank spinner and mode 1 the payment method
            // spinner.
            bankField.setOnItemSelectedListener(new SpinnerItemListener(0));
            methodSpinner.setOnItemSelectedListener(new SpinnerItemListener(1));
            // One listener, built with the three form fields and the SMS button, serves both the
            // SMS and the WhatsApp buttons.
            PaymentClickListener listener = new PaymentClickListener(methodSpinner,
                    bankField, depositorField, smsBtn);
            smsBtn.setOnClickListener(listener);
            whatsAppBtn.setOnClickListener(listener);

            layout.addView(bankDepositView, params);
        }
        // Returns the inflated root, whose container now holds every header and panel added above.
        return v;
    }

    /**
     * Adds a full-width header row with the given title and icon. It reuses the fragment's cached
     * inflater, which getLayoutInflater creates on first use.
     */
    public final void addPayOption(LinearLayout layout, String title, int iconResId) {
        LayoutInflater headerInflater = getLayoutInflater();
        // With a null parent the header's root layout attributes are dropped, which is why addView
        // below passes explicit full-width params.
        View titleView = headerInflater.inflate(R.layout.expandable_view_pay_options,
                null);
        // set header title and icon
        TextView headerTitle = titleView.findViewById(R.id.title);
        ImageView badgeIcon = titleView.findViewById(R.id.icon);
        headerTitle.setText(title);
        badgeIcon.setImageResource(iconResId);

        // add header view
        layout.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
