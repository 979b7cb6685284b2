package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotro.svggraphics.SVGView;

/**
 * One answer option of the quiz games: the option box drawn from SVG, with its letter and text
 * over it and, when shown, a percentage (the audience vote). A tap tells the listener the
 * option's index. The box's "back_grad" node carries its colour: SVGID_1_ normal, SVGID_GREEN
 * for the right answer (SVGID_ORANGE, a wrong pick, is set by the games themselves).
 */
public final class OptionView {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F"};

    public final SelectionHandler listener;
    public final int index;
    public final FrameLayout container;
    /** The option box; view and svgView are the same view. */
    public final SVGView view;
    public final SVGView svgView;
    public final LinearLayout texts;
    public final TextView labelView;
    public final TextView percentView;

    public OptionView(SelectionHandler listener, LinearLayout parent, int index, String svg) {
        this.listener = listener;
        this.index = index;
        Context context = parent.getContext();
        container = new FrameLayout(context);
        texts = new LinearLayout(context);
        // Hiding the box (a lifeline removing the option) hides its text with it.
        view = svgView = new SVGView(context) {
            @Override
            public void setVisibility(int visibility) {
                super.setVisibility(visibility);
                texts.setVisibility(visibility);
            }
        };
        view.setSvg(svg);
        view.stretchToFill();
        container.addView(view, new FrameLayout.LayoutParams(-1, -1));
        texts.setOrientation(LinearLayout.HORIZONTAL);
        texts.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        texts.setPadding(padding, 0, padding, 0);
        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setTypeface(Typeface.DEFAULT_BOLD);
        texts.addView(labelView, new LinearLayout.LayoutParams(0, -2, 1f));
        percentView = new TextView(context);
        percentView.setTextColor(Color.WHITE);
        percentView.setVisibility(View.INVISIBLE);
        texts.addView(percentView, new LinearLayout.LayoutParams(-2, -2));
        container.addView(texts, new FrameLayout.LayoutParams(-1, -1));
        container.setOnClickListener(new ViewClickDispatcher(this, 28));
        parent.addView(container, new LinearLayout.LayoutParams(-1, 0, 1f));
    }

    /** The option's text after its letter. */
    public void setLabel(String text) {
        labelView.setText(text.trim().length() == 0 ? text : LETTERS[index] + ".  " + text);
    }

    /** The percentage beside the option; bold marks the leading one. */
    public void setPercent(String text, boolean visible, boolean bold) {
        percentView.setText(text);
        percentView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        percentView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setResult(String text, boolean visible, boolean leading) {
        setPercent(text, visible, leading);
    }

    /** Back to a plain option with the given text. */
    public void reset(String text, boolean visible, boolean bold) {
        setLabel(text);
        setPercent("", visible, bold);
    }

    public void setOption(String text, boolean visible, boolean bold) {
        reset(text, visible, bold);
    }

    /** Shows this option as the right answer. */
    public void highlight() {
        ((UserDataForm) view.document.root).findScreen("back_grad").setAttribute(false, "fill", "url(#SVGID_GREEN)");
        view.render(true);
    }

    public void highlightCorrect() {
        highlight();
    }
}
