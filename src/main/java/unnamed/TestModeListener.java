/*
 * Handles the spinner's choice of test mode: the mode's name is stored on the fragment, its
 * description from infoMap becomes the input box's feedback, and the time label is disabled for
 * Study.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenvotro.nicev.NiceRoundLabel;
import com.zenvotro.nicev.WrappedInputBox;

import java.util.Map;

/**
 * Keeps the picked test mode and shows what it means. Study mode has no timing, so the duration is
 * disabled there.
 */
public class TestModeListener implements AdapterView.OnItemSelectedListener {
    public final SelectSubjectFragment fragment;
    public final WrappedInputBox inputBox;
    public final Map<String, String> infoMap;
    public final NiceRoundLabel testTime;

    public TestModeListener(SelectSubjectFragment fragment, WrappedInputBox inputBox, Map<String, String> infoMap, NiceRoundLabel testTime) {
        this.fragment = fragment;
        this.inputBox = inputBox;
        this.infoMap = infoMap;
        this.testTime = testTime;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fragment.testModes, so the spinner must list the modes in that list's
        // order.
        String mode = fragment.testModes.get(position);
        fragment.testMode = mode;
        // A mode missing from infoMap gives null feedback.
        inputBox.setFeedbackText(infoMap.get(mode));
        // Only the exact string "Study" disables the time.
        testTime.setEnabled(!mode.equals("Study"));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
