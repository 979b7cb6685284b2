// Stand-in for androidx Fragment as the fragment manager's result dispatch sees it: only the member the app calls.
package unnamed;

import android.content.Intent;

public interface FragmentResultTarget {
    void D(int requestCode, int resultCode, Intent data);
}
