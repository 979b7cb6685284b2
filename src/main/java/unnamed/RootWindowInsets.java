/*
 * Insets state backed directly by platform WindowInsets: getInsets converts the type mask to
 * platform types and wraps the result, and attachView does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class RootWindowInsets extends InsetsImplBase {

    public static final InsetsState CONSUMED_INSETS = InsetsState.wrap(WindowInsets.CONSUMED, null);

    public RootWindowInsets(InsetsState parent, WindowInsets insets){
        super(parent, insets);
    }

    @Override
    public final void attachView(View view) {}

    @Override
    public InsetValues getInsets(int typeMask) {
        return InsetValues.of(platformInsets.getInsets(TypeMapper.toPlatform(typeMask)));
    }

}
