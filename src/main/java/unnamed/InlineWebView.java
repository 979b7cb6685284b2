package unnamed;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * A web view shown inside a dialog. It starts with full-width layout parameters so the caller can
 * set its height once the dialog shows it.
 */
public class InlineWebView extends WebView {
    public InlineWebView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
