/*
 * Passes search requests and typed action-mode starts straight to a Window.Callback and returns
 * its result unchanged.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

/** Static wrappers around {@link Window.Callback} methods. */
public abstract class WindowCallbackCompat {

  public static boolean onSearchRequested(
      Window.Callback windowCallback, SearchEvent searchEvent) {
    return windowCallback.onSearchRequested(searchEvent);
  }

  public static ActionMode startActionModeCompat(
      Window.Callback windowCallback, ActionMode.Callback callback, int type) {
    return windowCallback.onWindowStartingActionMode(callback, type);
  }
}
