// Stand-in for androidx core's WindowInsetsCompat under its second obfuscated name: hands on to the real class.
package unnamed;

import androidx.core.graphics.Insets;

public class hk2 extends androidx.core.view.WindowInsetsCompat {
    /** The insets' impl, as the navigation view reads it. */
    public final Impl a;

    public hk2(androidx.core.view.WindowInsetsCompat insets) {
        super(insets);
        this.a = new Impl(this);
    }

    /** getSystemWindowInsetBottom. */
    public int a() {
        return getSystemWindowInsetBottom();
    }

    /** getSystemWindowInsetLeft. */
    public int b() {
        return getSystemWindowInsetLeft();
    }

    /** getSystemWindowInsetRight. */
    public int c() {
        return getSystemWindowInsetRight();
    }

    /** getSystemWindowInsetTop. */
    public int d() {
        return getSystemWindowInsetTop();
    }

    /** Stand-in for WindowInsetsCompat.Impl: only the members the app calls. */
    public static final class Impl {
        public final hk2 insets;

        public Impl(hk2 insets) {
            this.insets = insets;
        }

        /** getSystemWindowInsets. */
        public Insets j() {
            return insets.getSystemWindowInsets();
        }

        /** consumeSystemWindowInsets. */
        public hk2 c() {
            return new hk2(insets.consumeSystemWindowInsets());
        }
    }
}
