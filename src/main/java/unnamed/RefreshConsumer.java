/*
 * A consumer whose kind decides how the argument is cast: kind 0 takes a Configuration, any other
 * kind an Intent. In both cases only noteStateNotSaved is called on the host's controller.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class RefreshConsumer implements ValueConsumer {
    public final int kind;
    public final ActivityLike host;

    public RefreshConsumer(ActivityLike activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // A wrong argument type for the kind still fails here with ClassCastException.
                Configuration configuration = (Configuration) obj;
                this.host.controller.noteStateNotSaved();
                return;
            default:
                Intent intent = (Intent) obj;
                this.host.controller.noteStateNotSaved();
                return;
        }
    }
}
