package unnamed;

import java.util.ArrayList;

/**
 * Brings the highlighted places of the map explorer into view once the map has redrawn: kind 0
 * one place, kind 1 the members of a group.
 */
public final class DelayedSelection implements Runnable {
    public final LocationActivity activity;
    public final ArrayList names;
    public final int kind;

    public DelayedSelection(LocationActivity activity, ArrayList names, int kind) {
        this.activity = activity;
        this.names = names;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showNames(names);
    }
}
