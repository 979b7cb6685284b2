// Stand-in for flexbox's FlexboxLayout.LayoutParams under the app's name: hands on to the real class.
package unnamed;

import com.google.android.flexbox.FlexboxLayout;

public class FlexItemParams extends FlexboxLayout.LayoutParams {
    public FlexItemParams(int width, int height) {
        super(width, height);
    }
}
