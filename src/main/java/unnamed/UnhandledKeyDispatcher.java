/*
 * Finds the view that consumes an unhandled key event. It walks the tree depth-first, but only
 * through views registered in viewMap. Children are tried from the highest index down, and the
 * first listener that returns true decides the target.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat.OnUnhandledKeyEventListenerCompat;

import com.gallatec.examguide.ncee.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
  public static final ArrayList pendingViews = new ArrayList();
  public WeakReference rootRef;
  public SparseArray tagMap;
  public WeakHashMap viewMap;

  public final View findKeyTarget(View view, KeyEvent event) {
    WeakHashMap weakHashMap = this.viewMap;
    // A missing map or an unregistered view ends the search for that whole branch, even if its
    // descendants carry listeners.
    if (weakHashMap == null || !weakHashMap.containsKey(view)) {
      return null;
    }
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
        View findKeyTarget = findKeyTarget(viewGroup.getChildAt(childCount), event);
        if (findKeyTarget != null) {
          return findKeyTarget;
        }
      }
    }
    // The view's own listeners, the last added first, are asked only after no child matched.
    ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
    if (arrayList != null) {
      for (int last = arrayList.size() - 1; last >= 0; last--) {
        if (((OnUnhandledKeyEventListenerCompat) arrayList.get(last)).onUnhandledKeyEvent(view, event)) {
          return view;
        }
      }
    }
    return null;
  }
}
