package unnamed;

import android.view.View;

import com.zenvotro.nicev.WrappedInputBox;

/**
 * The form of a FormDialog as the study plan dialog fills it: DialogConfig is that form. An item
 * with a weight below 1 shares its row with the items that follow; a full-width item starts a row.
 */
public interface FormLayout {
    WrappedInputBox addInputField(String label, float weight, int height, String value, boolean enabled, String key);

    FormLayoutParams createParams(View view);

    void addItem(View view, float weight, boolean fullWidth, FormLayoutParams params);
}
