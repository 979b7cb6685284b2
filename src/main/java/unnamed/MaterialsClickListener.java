/*
 * Handles a pick in a subject list dialog: which indexes items to get the picked name, every
 * material of the selected subject with that name is opened, and the classroom subject screen is
 * started with "materials_action" set to "import" for kind 0 and "export" for any other kind.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.gallatec.qualera.ClassroomActivity;
import com.gallatec.qualera.ClassroomSubjectActivity;

import java.util.ArrayList;

/**
 * The subject picked for importing (kind 0) or exporting (kind 1) study materials: opens that
 * subject's classroom with the action under "materials_action" ("import" or "export").
 */
public class MaterialsClickListener implements DialogInterface.OnClickListener {
    public final ClassroomActivity activity;
    public final ArrayList items;
    public final int kind;

    public MaterialsClickListener(ClassroomActivity activity, ArrayList items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = (String) items.get(which);
        // Matching is by exact name, so duplicates are all opened, and with no match the screen
        // still opens.
        for (Object item : activity.selectedSubject.materials.all) {
            if (((ReviewItem) item).name.equals(name)) {
                ((ReviewItem) item).open();
            }
        }
        Intent intent = new Intent(activity, ClassroomSubjectActivity.class);
        intent.putExtra("materials_action", kind == 0 ? "import" : "export");
        activity.startActivity(intent);
    }
}
