package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.examguide.ncee.R;

/**
 * The information shown before a lecture test: a note on how the test runs, then, once it has been
 * taken, a row of attempt stats and a row with the first and best results.
 */
public final class LectureTestInfoView extends LinearLayout {
    public final TextView noteView;
    public final LinearLayout statsContainer;
    public final LinearLayout resultsContainer;

    public LectureTestInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.medium_padding);
        setPadding(padding, padding, padding, padding);
        noteView = new TextView(context);
        addView(noteView);
        statsContainer = new LinearLayout(context);
        statsContainer.setOrientation(HORIZONTAL);
        addView(statsContainer);
        resultsContainer = new LinearLayout(context);
        resultsContainer.setOrientation(HORIZONTAL);
        addView(resultsContainer);
    }

    /** A stat: its value in bold over its label. */
    public View createStatItem(String label, String value) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView valueView = new TextView(getContext());
        valueView.setText(value);
        valueView.setTypeface(Typeface.DEFAULT_BOLD);
        TextView labelView = new TextView(getContext());
        labelView.setText(label);
        item.addView(valueView);
        item.addView(labelView);
        return item;
    }

    /** A result of an attempt under its title; the best attempt's result is in bold. */
    public View createResultItem(String result, String title, boolean best, LinearLayout.LayoutParams layoutParams) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setLayoutParams(layoutParams);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        TextView resultView = new TextView(getContext());
        resultView.setText(result);
        if (best) {
            resultView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        item.addView(titleView);
        item.addView(resultView);
        return item;
    }
}
