/*
 * Shows the card's subject topics in a multi-choice dialog, pre-checked from the row's current
 * selection. The dialog's check events write into a boolean array that is created on each click
 * and shared by both lambdas. OK turns that array back into topic names, in the subject's order,
 * and passes them to row.selectTopics. Cancel drops the array, so edits never reach the row.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * Opens a multi-choice list of the card's topics, checked as currently chosen; OK keeps the
 * checked ones (at least one).
 */
public class TopicEditListener implements View.OnClickListener {
    public final SubjectRowHolder row;
    public final int kind;

    public TopicEditListener(SubjectRowHolder row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        final String[] topics = row.subject.topics;
        // Indexes match topics; the checkbox lambda updates this array in place and the OK lambda
        // reads it, so it holds the user's edits until the dialog closes.
        final boolean[] checked = new boolean[topics.length];
        for (int i = 0; i < topics.length; i++) {
            checked[i] = row.selection.topics.contains(topics[i]);
        }
        new AlertDialog.Builder(row.context)
                .setTitle("Select Topics")
                .setMultiChoiceItems(topics, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", (dialog, which) -> {
                    ArrayList<String> chosen = new ArrayList<>();
                    for (int i = 0; i < topics.length; i++) {
                        if (checked[i]) {
                            chosen.add(topics[i]);
                        }
                    }
                    // With nothing checked, OK just closes the dialog and the previous selection
                    // stays as it was.
                    if (!chosen.isEmpty()) {
                        row.selectTopics(chosen);
                    }
                })
                .show();
    }
}
