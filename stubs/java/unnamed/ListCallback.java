// Stand-in for the callback that receives the chosen subjects of the subject picker.
package unnamed;

import java.util.List;

public interface ListCallback {
    void showStudyPlanDialog(List courses);
}
