// Stand-in for the callback that receives the chosen subjects of the subject picker: the same callback as SubjectsCallback under its other name.
package unnamed;

import java.util.List;

public interface ListCallback extends SubjectsCallback {
    void showStudyPlanDialog(List courses);

    @Override
    default void onSubjectsLoaded(List subjects) {
        showStudyPlanDialog(subjects);
    }
}
