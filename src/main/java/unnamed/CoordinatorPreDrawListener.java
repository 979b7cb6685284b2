package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Calls l(0) on the coordinator layout before each draw and lets the draw go on.
 */
public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final CoordinatorLayout coordinatorLayout;

  public CoordinatorPreDrawListener(CoordinatorLayout coordinatorLayout) {
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  public final boolean onPreDraw() {
    coordinatorLayout.l(0);
    // Returning true lets this frame draw. False would cancel it.
    return true;
  }
}
