// Stand-in for androidx core's API 30 WindowInsetsCompat builder implementation: WindowInsetsCompat.Builder picks its own by SDK level.
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30(WindowInsetsCompat insets) {
        super(insets);
    }
}
