/*
 * Loads the correction page for a subject whenever the spinner reports a choice. The result, the
 * subject list and the title are fixed when the listener is built, and each selection rebuilds the
 * HTML from them before loading it into the web view.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * The correction sheet's subject spinner: shows the corrected questions of the subject picked.
 */
public final class CorrectionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ExamResult result;
    public final ArrayList subjects;
    public final String title;
    public final WebView webView;

    public CorrectionSpinnerListener(ExamResult result, ArrayList subjects, String title, WebView webView) {
        this.result = result;
        this.subjects = subjects;
        this.title = title;
        this.webView = webView;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // position indexes subjects directly, so the spinner's items must follow this list's
        // order; a position past its end throws.
        ArrayUtils.loadHtml(webView, ResultHtmlBuilder.buildResultHtml(result, (String) subjects.get(position), title));
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
