// Stand-in for Room's InvalidationTracker.Observer: the tables it watches and the change callback.
package unnamed;

import java.util.Set;

public abstract class InvalidationObserver {
    public final String[] tables;

    public InvalidationObserver(String[] tables) {
        this.tables = tables;
    }

    public abstract void onInvalidated(Set set);
}
