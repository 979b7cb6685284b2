package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Writes a subject card's spinner position into its selection: kind 0 the year, kind 1 the
 * question count.
 */
public class SubjectSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SubjectRowHolder row;
    public final int kind;

    public SubjectSpinnerListener(SubjectRowHolder row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            row.selection.yearIndex = position;
        } else {
            row.selection.questionIndex = position;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
