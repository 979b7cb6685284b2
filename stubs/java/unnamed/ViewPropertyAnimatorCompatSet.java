// Stand-in for AndroidX appcompat's ViewPropertyAnimatorCompatSet: only the members the app calls.
package unnamed;

import androidx.core.view.ViewPropertyAnimatorListener;

import java.util.ArrayList;

public final class ViewPropertyAnimatorCompatSet {
    // the animators of the set
    public final ArrayList<Object> a = new ArrayList<>();
    // the set's listener
    public ViewPropertyAnimatorListener d;
    // whether the set is running
    public boolean e;
}
