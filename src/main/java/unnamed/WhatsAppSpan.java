package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/** A WhatsApp number in text: a tap opens a chat with it. */
public final class WhatsAppSpan extends ClickableSpan {
    public final String number;

    public WhatsAppSpan(String number) {
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        String digits = number.replaceAll("[^0-9]", "");
        AppUtils.openUrl(view.getContext(), "https://wa.me/" + digits);
    }
}
