// Stand-in for androidx core's KeyEventDispatcher.Component: a handles a key event first.
package unnamed;

import android.view.KeyEvent;

public interface KeyEventDispatcherComponent {
    boolean a(KeyEvent event);
}
