// Stand-in for media3's player control view as its settings adapters see it: a view that gives the context.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class SettingsHostView extends FrameLayout {
    public SettingsHostView(Context context) {
        super(context);
    }
}
