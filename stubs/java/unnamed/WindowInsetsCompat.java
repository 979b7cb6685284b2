// Stand-in for androidx core's WindowInsetsCompat under the app's name: hands on to the real class.
package unnamed;

public class WindowInsetsCompat extends InsetsState {
    public final WindowInsetsCompatImpl a;

    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        super(insets);
        this.a = new WindowInsetsCompatImpl(this);
    }

    /** getSystemWindowInsetLeft. */
    public int a() {
        return getSystemWindowInsetLeft();
    }

    /** getSystemWindowInsetRight. */
    public int b() {
        return getSystemWindowInsetRight();
    }

    /** getSystemWindowInsetBottom. */
    public int c() {
        return getSystemWindowInsetBottom();
    }

    /** getSystemWindowInsetTop. */
    public int d() {
        return getSystemWindowInsetTop();
    }
}
