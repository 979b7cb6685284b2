// Stand-in for material's relative-padding insets helper: keeps the system insets and pads its view by them.
package unnamed;

import android.view.View;

public class InsetsConsumer {
    public final View view;
    public int insetLeft;
    public int insetRight;
    public int insetBottom;

    public InsetsConsumer(View view) {
        this.view = view;
    }

    public void applyInsets() {
        view.setPadding(insetLeft, view.getPaddingTop(), insetRight, insetBottom);
    }
}
