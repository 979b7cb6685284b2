/*
 * Clickable text span that opens a WhatsApp chat for the phone number given at construction. On
 * click it builds the chat URL from a fixed prefix and that number and opens it through
 * IntentLauncher.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.gallatec.qualera.AppController;

public final  class WhatsAppLinkSpan extends ClickableSpan {

    public final String phoneNumber;

    public WhatsAppLinkSpan(String phoneNumber){
        super();
        this.phoneNumber=phoneNumber;
    }
    @Override
    public final void onClick(View textView) {
        String contact = AppConfig.supportContact;
        String url = StringUtil.concat("https://wa.me/", phoneNumber);
        // The application context is used, so the span holds no reference to the view's activity.
        IntentLauncher.openUrl(AppController.getInstance().getApplicationContext(),url);

    }


}
