/*
 * Copies a checkbox's checked state into one of the subject-selection fragment's two shuffle flags
 * each time the box is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

/**
 * Keeps a shuffle checkbox's state: kind 0 shuffles the questions, kind 1 the options.
 */
public class ShuffleClickListener implements View.OnClickListener {
    public final SelectSubjectFragment fragment;
    public final CheckBox checkBox;
    public final int kind;

    public ShuffleClickListener(SelectSubjectFragment fragment, CheckBox checkBox, int kind) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 writes shuffleOption, and the box has already toggled when its
        // click listener runs, so the flag gets the new state.
        if (kind == 0) {
            fragment.shuffleQuestion = checkBox.isChecked();
        } else {
            fragment.shuffleOption = checkBox.isChecked();
        }
    }
}
