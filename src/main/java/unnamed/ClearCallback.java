/*
 * Handles the value returned by a WebView script: a non-empty result goes to a background task,
 * then the host's pending messages are cleared, the page's ClearAll script runs and onCleared
 * fires.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.util.regex.Pattern;

public final class ClearCallback implements ValueCallback {
    public final WebBoard host;

    public ClearCallback(WebBoard board) {
        this.host = board;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        if (str != null && !str.isEmpty()) {
            Pattern pattern = TextPatterns.pattern;
            new ListenerHub(new StringTask(str, 0)).runOnBackground();
        }
        WebBoard board = this.host;
        // This runs for null or empty results too, so clearing always happens.
        board.pending.messages.clear();
        board.webView.loadUrl("javascript:ClearAll()");
        board.onCleared.run();
    }
}
