/*
 * Runs a deferred step of the classroom screen and does nothing once that screen is finishing.
 * Kind 1 asks whether to create a study plan, and Create opens the study plan screen. Any other
 * kind builds a grid adapter over all classroom materials and attaches it to the screen's list.
 */
package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gallatec.qualera.ClassroomActivity;
import com.gallatec.qualera.StudyPlanActivity;

/**
 * Kind 0: once the classroom data is there, lists the learner's subjects. Kind 1: offers to
 * create a study plan when none is saved yet.
 */
public class ClassroomRunnable extends PendingTask {
    public final ClassroomActivity activity;
    public final int kind;

    public ClassroomRunnable(ClassroomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This guard keeps a dialog or adapter from being attached to a screen that is closing.
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 1) {
            new AlertDialog.Builder(activity)
                    .setTitle("Study Plan")
                    .setMessage("You have no study plan yet. A study plan spreads your subjects over the days you choose. Create one now?")
                    .setNegativeButton("Later", null)
                    .setPositiveButton("Create", (dialog, which) -> activity.startActivity(new Intent(activity, StudyPlanActivity.class)))
                    .show();
            return;
        }
        ClassroomSubject classroom = AppState.classroomData;
        // If the classroom data has not loaded yet, the list is left untouched.
        if (classroom == null) {
            return;
        }
        activity.selectedSubject = classroom;
        ReviewList adapter = new ReviewList(classroom.materials.all);
        adapter.setSubjects(activity.subjects);
        activity.adapter = adapter;
        // The column count comes from AppUtils2.calculateColumnCount.
        activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, AppUtils2.calculateColumnCount()));
        activity.recyclerView.setAdapter(adapter);
    }
}
