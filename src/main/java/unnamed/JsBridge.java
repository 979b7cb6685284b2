package unnamed;

import android.webkit.JavascriptInterface;

/**
 * The question page's "AppBridge": the page reports the option picked and the text typed, and
 * they go to the exam screen's dispatcher on the main thread.
 */
public final class JsBridge {
    public EventDispatcher dispatcher;

    @JavascriptInterface
    public void selectOption(int option) {
        TaskRunner.mainHandler.post(() -> dispatcher.onAnswerEntered(String.valueOf(option)));
    }

    @JavascriptInterface
    public void onInputTextChanged(String text) {
        TaskRunner.mainHandler.post(() -> dispatcher.onAnswerEntered(text));
    }
}
