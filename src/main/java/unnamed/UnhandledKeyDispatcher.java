package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.gallatec.examguide.ncee.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
  public static final ArrayList pendingViews = new ArrayList();
  public WeakReference rootRef;
  public SparseArray tagMap;
  public WeakHashMap viewMap;

  /**
   * Depth-first search that only enters views recorded in viewMap.
   */
  public final View findKeyTarget(View view) {
    WeakHashMap weakHashMap = this.viewMap;
    if (weakHashMap == null || !weakHashMap.containsKey(view)) {
      return null;
    }
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      // Children are tried from the highest index down, and the first non-null result wins.
      for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
        View findKeyTarget = findKeyTarget(viewGroup.getChildAt(childCount));
        if (findKeyTarget != null) {
          return findKeyTarget;
        }
      }
    }
    // The view's own listener list is checked only after no child matched.
    ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
    if (arrayList != null) {
      int last = arrayList.size() - 1;
      if (last >= 0) {
        arrayList.get(last).getClass();
        ObjectCleaner.p();
      }
    }
    return null;
  }
}
