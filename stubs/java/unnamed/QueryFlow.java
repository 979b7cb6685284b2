// Stand-in for the Flow Room's InvalidationTracker.createFlow returns: the query's rows, re-read when its tables change.
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class QueryFlow extends LiveData<Object> {

    private static final Executor QUERY_EXECUTOR = Executors.newSingleThreadExecutor();

    private final RoomDb database;
    private final String[] tables;
    private final Function block;

    QueryFlow(RoomDb database, String[] tables, Function block) {
        this.database = database;
        this.tables = tables;
        this.block = block;
    }

    boolean observes(Collection<String> changed) {
        for (String table : tables) {
            if (changed.contains(table.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    // Reads off the main thread and posts the rows to the observers.
    void refresh() {
        QUERY_EXECUTOR.execute(() -> postValue(database.useConnection(true, false, block)));
    }

    @Override
    protected void onActive() {
        database.getInvalidationTracker().addObserver(this);
        refresh();
    }

    @Override
    protected void onInactive() {
        database.getInvalidationTracker().removeObserver(this);
    }
}
