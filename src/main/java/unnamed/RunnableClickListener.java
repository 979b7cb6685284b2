package unnamed;

import android.content.DialogInterface;
import android.view.View;

/** A button (of a dialog, kind 2, or a view) that runs its action; a null action does nothing. */
public final class RunnableClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final Runnable action;
    public final int kind;

    public RunnableClickListener(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action != null) {
            action.run();
        }
    }

    @Override
    public void onClick(View view) {
        if (action != null) {
            action.run();
        }
    }
}
