package unnamed;

import java.util.function.Supplier;

/**
 * Prepares a plan for display off the main thread: tasks without a description get the subject's
 * first topic from the catalogue, and the done and total task counts are taken.
 */
public class PlanLoadTask implements Supplier {
    public final StudyPlan plan;
    public final int kind;
    public final SubjectCatalog catalog;

    public PlanLoadTask(StudyPlan plan, int kind, SubjectCatalog catalog) {
        this.plan = plan;
        this.kind = kind;
        this.catalog = catalog;
    }

    @Override
    public Object get() {
        int done = 0;
        int total = 0;
        for (Object entry : plan.days) {
            for (Object t : ((DayPlan) entry).tasks) {
                StudyTask task = (StudyTask) t;
                if (task.description.length() == 0 && catalog != null) {
                    SubjectInfo info = catalog.getSubject(task.title);
                    if (info != null && info.topics != null && info.topics.length > 0) {
                        task.description = info.topics[0];
                    }
                }
                total++;
                if (task.completed) {
                    done++;
                }
            }
        }
        plan.completedTasks = done;
        plan.totalTasks = total;
        return plan;
    }
}
