/*
 * Click handler with two modes. Mode 0 finds a public method named by extra that takes a View,
 * searching the view's Context and then each base context it wraps. It caches the method and its
 * owner in payload and target, then invokes that method on every click. Mode 1 reads a payment
 * method spinner, a bank spinner and a name field, and reports problems in a snackbar. For a
 * payment that passes its checks, it sends a summary by SMS when the SMS button is clicked and
 * otherwise opens a WhatsApp link.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.zenvotro.nicev.RoundButton;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public final class PaymentClickListener implements View.OnClickListener {

    /**
     * 0 for the method-name constructor and 1 for the payment-form constructor; onClick treats any
     * non-zero value as the payment form.
     */
    public final int mode;
    public final View view;
    /**
     * Holds the method name in mode 0 and the bank spinner in mode 1.
     */
    public final Object extra;
    /**
     * In mode 0 payload and target start null and are filled by the first successful lookup; in
     * mode 1 they hold the name field and the SMS button.
     */
    public Object payload;
    public Object target;

    public PaymentClickListener(View target, String param) {
        this.mode = 0;
        this.view = target;
        this.extra = param;
    }

    public PaymentClickListener(Spinner param, Spinner param2, EditText param3, RoundButton param4) {
        this.mode = 1;
        this.view = param;
        this.extra = param2;
        payload = param3;
        target = param4;
    }


    @Override
    public final void onClick(View param) {
        switch (mode) {
            case 0: {
                lookup: {
                    // The lookup runs only while nothing is cached, so later clicks invoke the
                    // stored method directly.
                    if (payload == null) {
                        Context context = view.getContext();
                        while (context != null) {
                            try {
                                // Restricted contexts are skipped. getMethod finds only public
                                // methods, including inherited ones, and its NoSuchMethodException
                                // is caught so the search can continue.
                                if (!context.isRestricted()) {
                                    Method method = context.getClass().getMethod((String) extra, View.class);
                                    if (method != null) {
                                        payload = method;
                                        target = context;
                                        break lookup;
                                    }
                                }
                            } catch (NoSuchMethodException ignore) {}
                    
                            // The search goes down through ContextWrapper base contexts and stops
                            // at the first context that is not a wrapper.
                            if (context instanceof ContextWrapper) {
                                context = ((ContextWrapper) context).getBaseContext();
                            } else {
                                context = null;
                            }
                        }
                    
                        // Reached only when no context in the chain has the method. An id of -1
                        // means the view has no id, so the id part of the message is left empty.
                        int id = view.getId();
                        String idText = id == -1 ? "" : " with id '" + view.getContext().getResources().getResourceEntryName(id) + "'";
                    
                        throw new IllegalStateException("Could not find method " + extra + "(View) in a parent or ancestor Context for android:onClick " + "attribute defined on view " + view.getClass() + idText);
                    }
                }
            
                // Invocation errors are rethrown as IllegalStateException, and the cause is kept
                // for InvocationTargetException.
                try {
                    ((Method) payload).invoke((Context) target, param);
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", ex);
                } catch (InvocationTargetException ex) {
                    throw new IllegalStateException("Could not execute method for android:onClick", ex);
                }
                return;
            }
            default: {
                Spinner bankSpinner = (Spinner) extra;
                Spinner methodSpinner = (Spinner) view;
            
                String errorMsg = "You did not select a payment method. Please select a method if you want to retry.";
                boolean flag = false;
                // Position 0 of each spinner counts as no selection and is reported before any
                // other check.
                if (methodSpinner.getSelectedItemPosition() == 0) {
                    SnackbarUtil.make(param, "You did not select a payment method. Please select a method if you want to retry.", 0).show();
                } else if (bankSpinner.getSelectedItemPosition() == 0) {
                    SnackbarUtil.make(param, "You provided an invalid bank name. Please correct it and retry.", 0).show();
                } else {
                    String method = methodSpinner.getSelectedItem().toString();
                    String name = ((EditText) payload).getText().toString();
                    String formattedPrice = AppConfig.formattedUnitPrice;
                    String bank = bankSpinner.getSelectedItem().toString();
                    String nameTrim = name.trim().toUpperCase();
                    String amount = AppConfig.unitPrice;
                    String bankTrim = bank.trim().toUpperCase();
            
                    if (method.length() != 0) {
                        if (nameTrim.length() == 0 || !nameTrim.matches("")) {
                            errorMsg = "The name you provided is invalid. Please correct it and retry.";
                        } else if (!amount.matches("") || Double.parseDouble(amount) <= 0.0) {
                            errorMsg = "You did not provide a valid amount. Please correct it and retry.";
                        } else if (bankTrim.length() == 0 || !bankTrim.matches("")) {
                            errorMsg = "You provided an invalid bank name. Please correct it and retry.";
                        } else {
                            String message = AppConfig.replacePlaceholders("Your payment needs to be verified by a real customer care agent. Payment confirmation typically takes 20 minutes or less. After confirmation you will receive your activation key via SMS or WhatsApp. Once you have your activation key, proceed with the activation. \r\n\r\nUse your phone to send the message below to [SupportPhoneNumber] via SMS or WhatsApp (via [WhatsappNumber]). \r\n\r\n[SMS]");
                            String sms = ArrayUtils.replaceTokens(AppConfig.replacePlaceholders("[ProductShortName] * [ProductKey] * [Amount] * [Method] * [Bank] * [Name]"), new String[]{"[AMOUNT]", "[METHOD]", "[BANK]", "[NAME]"}, new String[]{amount, method, bankTrim, nameTrim});
                            // Pattern.quote makes the brackets literal, and CASE_INSENSITIVE also
                            // matches forms such as "[sms]", so the SMS summary is put into the
                            // instructions in place of the token.
                            errorMsg = Pattern.compile(Pattern.quote("[SMS]"), Pattern.CASE_INSENSITIVE).matcher(message).replaceAll(sms);
                            flag = true;
                        }
                    }
            
                    if (flag) {
                        // Identity comparison with the stored button: a click on the SMS button
                        // sends the summary to the support number, and a click on any other view
                        // opens WhatsApp.
                        if (param == (RoundButton) target) {
                            LifelineRandom.sendSms(param.getContext(), ArrayUtils.replaceTokens(AppConfig.replacePlaceholders("[ProductShortName] * [ProductKey] * [Amount] * [Method] * [Bank] * [Name]"), new String[]{"[AMOUNT]", "[METHOD]", "[BANK]", "[NAME]"}, new String[]{amount, method, bankTrim, nameTrim}), AppConfig.normalizePhoneNumber(AppConfig.supportPhone));
                        } else {
                            Context context = param.getContext();
                            String whatsapp = AppConfig.normalizePhoneNumber(AppConfig.whatsappNumber);
                            String message = ArrayUtils.replaceTokens(AppConfig.replacePlaceholders("Product Name: [ProductName]\nProduct Key: [ProductKey]\nAmount: [Amount]\nMethod: [Method]\nBank Paid Into: [Bank]\nDepositor Name: [Name]"), new String[]{"[AMOUNT]", "[METHOD]", "[BANK]", "[NAME]"}, new String[]{amount, method, bankTrim, nameTrim});
                            String url = "";
                            try {
                                // The message is URL-encoded as UTF-8; if encoding throws, url
                                // stays empty and that empty string is opened.
                                url = "https://wa.me/" + whatsapp + "?text=" + URLEncoder.encode(message, "UTF-8");
                            } catch (Exception ignore) {
                            }
                            AppUtils.openUrl(context, url);
                        }
                    } else {
                        // errorMsg keeps the payment-method text unless one of the checks above
                        // replaced it.
                        SnackbarUtil.make(param, errorMsg, 0).show();
                    }
                }
                return;
            }
        }
    }
}
