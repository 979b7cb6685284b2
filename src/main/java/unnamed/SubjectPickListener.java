package unnamed;

import android.content.DialogInterface;

import java.util.List;

/**
 * A subject list's row click: hands the subject at that row to the callback. Kind 1: the result
 * history's subject picker.
 */
public final class SubjectPickListener implements DialogInterface.OnClickListener {
    public final SubjectCallback callback;
    public final List subjects;
    public final int kind;

    public SubjectPickListener(SubjectCallback callback, List subjects, int kind) {
        this.callback = callback;
        this.subjects = subjects;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onSubjectPicked((String) subjects.get(which));
    }
}
