// Stand-in for a library wrapper around an EditText.
package unnamed;

import android.widget.EditText;

public final class EditTextWrapper {
    public final EditText editText;

    public EditTextWrapper(EditText editText) {
        this.editText = editText;
    }
}
