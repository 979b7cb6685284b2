// Stand-in for the Cast media route button fragment tag: c attaches the button.
package unnamed;

import android.view.View;

public class MediaRouteTagFragment {
    public final Attacher c = new Attacher();

    public static final class Attacher {
        public View button;
        public boolean visible;

        public void h(View view, boolean visible) {
            this.button = view;
            this.visible = visible;
        }
    }
}
