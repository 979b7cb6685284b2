/*
 * Builds the terms tab in code: a scroll view holding one padded text view, whose text is the
 * terms placeholder as AppConfig.replacePlaceholders fills it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The "T & C" tab: the licence terms, with the product key and version filled in.
 */
public class TermsFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        TextView termsText = new TextView(inflater.getContext());
        // 16 dp in pixels; at density 2.0 that is 32 px.
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        termsText.setPadding(padding, padding, padding, padding);
        termsText.setText(AppConfig.replacePlaceholders("[TermsAndConditions]"));
        scrollView.addView(termsText);
        return scrollView;
    }
}
