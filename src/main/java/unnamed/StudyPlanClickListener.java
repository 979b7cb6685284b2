package unnamed;

import android.view.View;

import com.gallatec.qualera.StudyPlanActivity;

/**
 * Study plan buttons: 0 the previous month, 1 the next month, 2 create a plan (pick subjects
 * first, starting from the current plan's subjects or the saved classroom subjects).
 */
public class StudyPlanClickListener implements View.OnClickListener {
    public final StudyPlanActivity activity;
    public final int kind;

    public StudyPlanClickListener(StudyPlanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.shiftMonth(-1);
                return;
            case 1:
                activity.shiftMonth(1);
                return;
            default:
                activity.showSubjectPicker(activity.studyPlan != null ? activity.studyPlan.subjects : (java.util.List) activity.subjectRepo.secondary);
                return;
        }
    }
}
