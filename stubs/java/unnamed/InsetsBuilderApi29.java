// Stand-in for androidx core's API 29 WindowInsetsCompat builder implementation: WindowInsetsCompat.Builder picks its own by SDK level.
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderApi29 extends InsetsBuilderBase {
    public InsetsBuilderApi29(WindowInsetsCompat insets) {
        super(insets);
    }
}
