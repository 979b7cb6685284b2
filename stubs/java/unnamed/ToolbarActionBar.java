// Stand-in for appcompat's ToolbarActionBar: only the fields the app reads.
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

public class ToolbarActionBar {
    public DecorToolbar o;
    public Window.Callback p;
}
