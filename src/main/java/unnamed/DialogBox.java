package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the exam screens: the exam item picked in the list, and the exam being taken.
 * Both outlive a configuration change.
 */
public class DialogBox extends ViewModel {

    /** A value kept in the view model. */
    public static final class Slot {
        public Object value;
    }

    public final Slot selectedExam = new Slot();
    public final Slot selection = new Slot();
}
