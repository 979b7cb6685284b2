package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Before each draw, tells the coordinator layout's children that their dependencies may have
 * changed, and lets the draw go on.
 */
public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final CoordinatorLayout coordinatorLayout;

  public CoordinatorPreDrawListener(CoordinatorLayout coordinatorLayout) {
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  public final boolean onPreDraw() {
    // onChildViewsChanged(EVENT_PRE_DRAW) is not public, so each child's dependents are told
    // through the public dispatch.
    for (int i = 0; i < coordinatorLayout.getChildCount(); i++) {
      coordinatorLayout.dispatchDependentViewsChanged(coordinatorLayout.getChildAt(i));
    }
    // Returning true lets this frame draw. False would cancel it.
    return true;
  }
}
