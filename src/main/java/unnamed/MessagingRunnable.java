package unnamed;

import android.webkit.WebView;

/**
 * Kind 23 runs a script in a page bridge's WebView once posted. Kind 27 downloads a notification
 * image and completes the source with the bitmap, or with the failure.
 */
public final class MessagingRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public MessagingRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                ((WebView) ((WebViewBridge) target).webView).evaluateJavascript((String) arg, null);
                return;
            default:
                TaskCompletionSource completion = (TaskCompletionSource) arg;
                try {
                    completion.complete(((ImageDownload) target).blockingDownload());
                } catch (Exception e) {
                    completion.fail(e);
                }
        }
    }
}
