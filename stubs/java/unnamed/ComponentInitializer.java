// Stand-in for androidx startup's Initializer: only the members the app calls.
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentInitializer {
    Object create(Context context);

    List dependencies();
}
