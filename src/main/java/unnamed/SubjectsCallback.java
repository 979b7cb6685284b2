package unnamed;

import java.util.List;

/**
 * Receives the subjects picked in a SelectionDialog.
 */
public interface SubjectsCallback {
    void onSubjectsLoaded(List subjects);
}
