package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gallatec.qualera.ClassroomSubjectActivity;

import java.util.ArrayList;

/**
 * The lecture screen's buttons, by kind: 0 next material, 1 previous material, 2 the menu (show
 * only materials of one file type), 3 the AI tutor on the open material.
 */
public final class LectureButtonListener implements View.OnClickListener {
    public final LectureMaterialFragment fragment;
    public final int kind;

    public LectureButtonListener(LectureMaterialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ClassroomSubjectActivity activity = fragment.activity;
        SubjectController controller = activity.subjectController;
        TagItem unit = controller.selectedUnit.d();
        switch (kind) {
            case 0:
            case 1: {
                ArrayList items = controller.items;
                // Next or previous in the (filtered) list; nothing moves past either end.
                int index = items.indexOf(unit) + (kind == 0 ? 1 : -1);
                if (index >= 0 && index < items.size()) {
                    activity.showMaterial((TagItem) items.get(index));
                }
                return;
            }
            case 2: {
                // Entry 0 clears the filter; the others are the file types of the subject's materials.
                ArrayList types = new ArrayList();
                types.add("All");
                for (Object item : controller.allItems) {
                    TagItem tag = (TagItem) item;
                    if (tag.hasFile() && !types.contains(tag.file.FileType)) {
                        types.add(tag.file.FileType);
                    }
                }
                new AlertDialog.Builder(activity)
                        .setItems((CharSequence[]) types.toArray(new CharSequence[0]), new DialogClickListener(activity, 0, types))
                        .show();
                return;
            }
            case 3:
                NumberFormatter.startTutor(activity, unit == null ? "" : unit.getCode(), "Classroom",
                        unit == null ? "" : unit.getTitle());
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
