package unnamed;

import android.widget.LinearLayout;

/**
 * Layout parameters of an item of a FormLayout row: its width and height, and the share of the row
 * it takes.
 */
public class FormLayoutParams extends LinearLayout.LayoutParams {
    public FormLayoutParams(int width, int height) {
        super(width, height);
    }
}
