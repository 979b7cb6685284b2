package unnamed;

import android.webkit.WebView;

/**
 * The AI tutor chat shown as a web page: webView holds the page, pending the conversation on it,
 * and onCleared runs once the chat has been cleared (ClearCallback).
 */
public final class WebBoard {
    public WebView webView;
    public ChatSession pending;
    public Runnable onCleared;
}
