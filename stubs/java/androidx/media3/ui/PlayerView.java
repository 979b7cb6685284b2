// Stand-in for media3's PlayerView (media3-ui is not on the class path): only the members the app reads.
package androidx.media3.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    /** Artwork display mode "off". */
    public static final int U = 0;

    /** The main-thread handler image callbacks are posted to. */
    public final Handler B = new Handler(Looper.getMainLooper());

    public PlayerView(Context context) {
        super(context);
    }
}
