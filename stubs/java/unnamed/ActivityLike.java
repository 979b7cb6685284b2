// Stand-in for AndroidX's FragmentActivity as its own listeners see it: the fragment controller it holds.
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentController;

public class ActivityLike extends FragmentActivity {
    public FragmentController controller;
}
