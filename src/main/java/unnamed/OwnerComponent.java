package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The app's fragment base, on the real androidx Fragment. BaseFragment is the same class under its
 * other name.
 */
public class OwnerComponent extends Fragment {
}
