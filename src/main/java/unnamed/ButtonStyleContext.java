package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * A context that styles the views built with it after the given style (the quick number buttons,
 * the flashcards).
 */
public class ButtonStyleContext extends ContextThemeWrapper {
    public ButtonStyleContext(Context base, int styleRes) {
        super(base, styleRes);
    }
}
