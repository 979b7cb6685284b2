package unnamed;

import com.gallatec.qualera.StudyPlanActivity;

import java.util.function.Consumer;

/**
 * Kind 2 hands a loaded plan on to the wrapped callback. Kind 0 shows it: the calendar is drawn
 * again, the selected day's tasks are listed and the completion bar shows the share of tasks done.
 */
public class StudyPlanCallback implements Consumer {
    public final Object target;
    public final int kind;

    public StudyPlanCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        if (kind == 2) {
            ((StudyPlanCallback) target).accept(result);
            return;
        }
        StudyPlanActivity activity = (StudyPlanActivity) target;
        StudyPlan plan = (StudyPlan) result;
        if (activity.isFinishing() || activity.studyPlan != plan) {
            return;
        }
        float level = plan.totalTasks == 0 ? 0.0f : (float) plan.completedTasks / plan.totalTasks;
        activity.completionBar.setCompletionLevel(level);
        activity.completionBar.setText(Math.round(level * 100) + "%");
        activity.completionBar.invalidate();
        activity.completionTitleView.setText(plan.completedTasks + " of " + plan.totalTasks + " tasks completed");
        activity.refreshCalendar();
        activity.selectDayView(activity.findDayViewFor(activity.selectedDate));
    }
}
