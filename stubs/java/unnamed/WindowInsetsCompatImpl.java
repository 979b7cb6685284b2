// Stand-in for androidx core's WindowInsetsCompat.Impl: answers for the insets it belongs to.
package unnamed;

public class WindowInsetsCompatImpl {
    public final androidx.core.view.WindowInsetsCompat insets;

    public WindowInsetsCompatImpl(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
